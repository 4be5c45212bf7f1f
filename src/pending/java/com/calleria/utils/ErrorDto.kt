package com.calleria.utils

import p6.c_2

/**
 * Both fields are nullable because either may be absent from the payload.
 */
data class ErrorDto(
    @c_2("code")
    val code: String?,
    @c_2("message")
    val message: String?
)
