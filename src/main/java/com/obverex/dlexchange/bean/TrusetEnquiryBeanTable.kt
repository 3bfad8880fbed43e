/*
 * Pairs a first-column string with an optional TrusetEnquiryBean, which defaults to null.
 */
package com.obverex.dlexchange.bean

data class TrusetEnquiryBeanTable (var firstColumn : String = "", var trusetEnquiryBean: TrusetEnquiryBean? = null)
