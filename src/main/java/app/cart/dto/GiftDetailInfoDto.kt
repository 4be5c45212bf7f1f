/*
 * Gson-mapped gift details; the receiver_name key maps to the property named to, so the JSON and
 * Kotlin names differ.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class GiftDetailInfoDto(
    @SerializedName("receiver_name") val to: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("is_gift_order") val isGiftOrder: Boolean?,
    @SerializedName("is_first_gift_order") val isFirstGiftOrder: Boolean?
)
