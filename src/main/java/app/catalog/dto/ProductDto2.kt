/*
 * Models one product as Gson parses it, with prices, images, choice groups, its merchant's id,
 * name, image and status, stock and category tags. It is the element type of the product lists in
 * both ProductListResponse and PagedResponse.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle each absent key. The images list and both
 * marketplace category lists may also hold null elements inside a present list. The four price
 * fields are separate Doubles, and nothing here enforces any relation between them.
 */
class ProductDto2(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("price_old") val priceOld: Double?,
    @SerializedName("min_price") val minPrice: Double?,
    @SerializedName("base_price") val basePrice: Double?,
    @SerializedName("discount") val discount: Double?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("additional_data") val additionalData: List<ChoiceGroupDto>?,
    @SerializedName("images") val images: List<String?>?,
    @SerializedName("menu_id") val menuId: Int?,
    @SerializedName("merchant_id") val merchantId: Int?,
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("merchant_image_url") val merchantImageUrl: String?,
    @SerializedName("merchant_status") val merchantStatus: String?,
    @SerializedName("additional_required") val additionalRequired: Int?,
    @SerializedName("promoted") val promoted: Int?,
    @SerializedName(value = "business_unit_main_category_id") val businessUnitMainCategoryId: String?,
    @SerializedName("stock_count") val stockCount: Int?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("vertical") val vertical: Int?,
    @SerializedName("marketplace_main_categories") val marketplaceMainCategories: List<String?>?,
    @SerializedName("marketplace_sub_categories") val marketplaceSubCategories: List<String?>?,
)
