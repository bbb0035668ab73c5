/*
 * Helpers for request signing: hash gives the lowercase hex SHA-256 of a string's UTF-8 bytes, and
 * hmacSha256 returns the raw HMAC-SHA256 tag, with the key given as bytes or as a UTF-8 string.
 */
package com.cydelix.mobile.android.aws.signing

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun hash(value: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest((value).toByteArray())
    return digest.toHexString()
}

@Throws(Exception::class)
fun hmacSha256(key: ByteArray, data: String): ByteArray {
    val algorithm = "HmacSHA256"
    val mac = Mac.getInstance(algorithm)
    mac.init(SecretKeySpec(key, algorithm))
    return mac.doFinal(data.toByteArray(charset("UTF-8")))
}

@Throws(Exception::class)
fun hmacSha256(key: String, data: String): ByteArray {
    return hmacSha256(key.toByteArray(charset("utf-8")), data)
}

fun ByteArray.toHexString(): String {
    // Each byte becomes two lowercase hex digits (-1 gives "ff"), so a 32-byte digest yields 64
    // characters.
    return this.map { byte -> "%02x".format(byte) }.fold("") { str, it -> str + it }
}
