/*
 * Prints the MD5, SHA-1 and SHA-256 digests of a sample string, plus the MD5 text's length.
 */
package com.obverex.dlexchange.core.utils

fun main(args: Array<String>) {

    val md5 = MessageDigestUtils.md5("我爱编程")
    println(md5)

    val chars = md5.toCharArray()
    println(chars.size)


    val sh1 = MessageDigestUtils.sha1("我爱编程")

    println(sh1)

    val sha256v = MessageDigestUtils.sha256("我爱编程")

    println(sha256v)
}
