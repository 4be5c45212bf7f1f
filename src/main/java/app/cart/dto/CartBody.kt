/*
 * Gson serializes a cart request that carries single items, bundles, and an optional merchant
 * name, delivery type and group id.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class CartBody(
    @SerializedName("cart") val cart: List<CartItemDto>,
    @SerializedName("bundles") val bundles: List<CartBundleItemDto>,
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("delivery_type") val deliveryType: Int?,
    @SerializedName("group_id") val groupId: Int?

)
