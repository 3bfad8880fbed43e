package com.obverex.dlexchange.core.bean

//消息事件，传递数据用
data class MessageEvent(var code: Int, var data: String = "")
