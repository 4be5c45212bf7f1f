/*
 * Gson-mapped response envelope with a private numeric error code, an optional message and an
 * optional nested result.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<out T>(
    @SerializedName("error")
    private val error: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: BaseResult<T>?
)
