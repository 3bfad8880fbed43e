/*
 * Carries one uploaded-file URL string, empty by default.
 */
package com.obverex.dlexchange.bean

data class FileBean(
        /**
         * 上传文件后的地址
         */
        var fileUrl: String ="")
