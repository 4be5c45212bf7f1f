package com.calleria.network

/**
 * Checks a value before it is sent as an HTTP header value: only horizontal tab and printable
 * ASCII (0x20..0x7E) may appear, the characters OkHttp accepts in a header value; anything else
 * (line breaks, other control characters, non-ASCII letters) would make the request fail.
 */
object HeaderValueValidator {

    fun isValid(value: String): Boolean = value.all { it == '\t' || it in '\u0020'..'\u007e' }
}
