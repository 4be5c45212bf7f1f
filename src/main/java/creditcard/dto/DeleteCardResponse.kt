/*
 * Gson-mapped result of deleting a card: a success flag plus an optional message.
 */
package creditcard.dto

import com.google.gson.annotations.SerializedName

data class DeleteCardResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
)
