/*
 * Gson model of a notify response with optional status and message.
 */
package dto

import com.google.gson.annotations.SerializedName

data class OrderTaldeTecNotifyDto(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?
)
