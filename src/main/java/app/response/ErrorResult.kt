/*
 * Nested error result in which only the error text is public and success stays private.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ErrorResult(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("error")
    val error: String
)
