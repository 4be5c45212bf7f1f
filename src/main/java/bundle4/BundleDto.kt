/*
 * Gson-mapped bundle summary whose price fields and option list are all nullable, so callers must
 * handle missing JSON keys.
 */
package bundle4

import com.google.gson.annotations.SerializedName

/**
 * Bundle details DTO.
 */
class BundleDto(
    @SerializedName("bundle_id") val bundleId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double?,
    @SerializedName("bundle_items") val bundleItems: List<BundleOptionDto>?
) {
    /**
     * One option of a bundle, carrying only its image and whether it is free.
     */
    class BundleOptionDto(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("is_free") val isFree: Boolean?,
    )
}
