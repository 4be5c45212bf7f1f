package dto

import mapping.SerializedName

/**
 * Either field may be absent from the response.
 */
data class OrderTaldeTecNotifyDto(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?
)
