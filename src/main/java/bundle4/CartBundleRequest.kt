/*
 * Gson body for adding a bundle to the cart; unlike the response models, only branchId is
 * nullable, so every other field must be supplied.
 */
package bundle4

import com.google.gson.annotations.SerializedName

/**
 * Request model for a bundle cart item.
 */
class CartBundleRequest(
    @SerializedName("branch_id") val branchId: String?,
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("bundle_items") val bundleItems: List<BundleSelectionDto>,
    @SerializedName("free_bundle_items") val freeBundleItems: List<BundleSelectionDto>,
) {
    /**
     * A chosen product with the ids of its selected choice items.
     */
    class BundleSelectionDto(
        @SerializedName("product_id") val productId: String,
        @SerializedName("selected_choice_items_ids") val selectedChoiceItemIds: List<String>
    )
}
