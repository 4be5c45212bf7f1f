/*
 * Request body for a cart estimate. orderedAt defaults to null, and Gson by default omits null
 * fields when it serializes.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class CartEstimationBody(
    @SerializedName("merchant_id") val merchantId: Int,
    @SerializedName("delivery_type") val deliveryType: String,
    @SerializedName("ordered_at") val orderedAt: String? = null,
    @SerializedName("use_wallet") val useWallet: Boolean,
    @SerializedName("group_id") val groupId: Int?

)
