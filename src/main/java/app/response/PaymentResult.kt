package app.response

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper of the card (payment) endpoints' answers: the data, or the error text when the
 * data is absent (BaseRequestResultHandler.callAndMapList reads both).
 */
data class PaymentResult<out T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("error")
    val error: String?,
)
