/*
 * Gson-mapped status envelope with optional status text, message, error object and data; its type
 * parameter excludes nullable types.
 */
package app.response

import com.calleria.utils.ErrorDto
import com.google.gson.annotations.SerializedName

class StatusResponse<T : Any>(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: ErrorDto?,
    @SerializedName("data")
    val data: T?
)
