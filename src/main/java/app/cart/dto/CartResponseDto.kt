/*
 * Gson-mapped cart response carrying a success flag, the cart id, and its items and bundles.
 * Partially available and unavailable items and bundles come back in their own separate lists. It
 * also carries promo, recommendation, merchant and gift data, plus a message and an error type.
 */
package app.cart.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys the server leaves out.
 * AutoApplicablePromoData, CartBundleFullItemDto and ShortMerchantDetailsDto are not imported, so
 * they resolve in this package.
 */
data class CartResponseDto(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("cart_id") val cartId: Int?,
    @SerializedName("cart") val cart: List<CartItemDto>?,
    @SerializedName("bundles") val bundles: List<CartBundleFullItemDto>?,
    @SerializedName("auto_applicable_promocode_data") val autoApplicablePromoData: AutoApplicablePromoData?,
    @SerializedName("recommendations") val recommendations: List<MenuData2>?,
    @SerializedName("partially_available_items") val partiallyAvailableItems: List<CartItemDto>?, //partially available items
    @SerializedName("unavailable_items") val unavailableItems: List<CartItemDto>?, //unavailable items
    @SerializedName("partially_available_bundles") val partiallyAvailableBundleItems: List<CartBundleFullItemDto>?, //partially available bundles
    @SerializedName("unavailable_bundles") val unavailableBundleItems:  List<CartBundleFullItemDto>?, //unavailable bundles
    @SerializedName("main_category_id") val mainCategoryId: String?,
    @SerializedName("merchant_details") val merchantDetails: ShortMerchantDetailsDto?,
    @SerializedName("gift_details_info") val giftDetailsInfo: GiftDetailInfoDto?,
    @SerializedName("message") val message: String?,
    @SerializedName("error_type") val errorType: String?
)
