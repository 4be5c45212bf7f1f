/*
 * Gson-mapped error body; unlike BaseResponse, its message and result are declared non-null, and
 * only result is public.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("error")
    private val error: Int,
    @SerializedName("message")
    private val message: String,
    @SerializedName("result")
    val result: ErrorResult
)
