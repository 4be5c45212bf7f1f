/*
 * Gson model of an error body; code and message may both be null.
 */
package com.calleria.utils

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?
)
