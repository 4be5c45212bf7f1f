/*
 * Gson maps a bundle in the cart request: its id, name, quantity, CartItemDto members and an
 * optional group id.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class CartBundleItemDto(
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("bundle_name") val bundleName: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("bundle_items") val bundleItems: List<CartItemDto>,
    @SerializedName("group_id") val groupId: Int?

)
