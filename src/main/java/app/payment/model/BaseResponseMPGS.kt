/*
 * Generic Gson envelope holding a nullable error code, a message and a typed result.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class BaseResponseMPGS<T>(
    @SerializedName("error")
    val error: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: T?
) {



}
