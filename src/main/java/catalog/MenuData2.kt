/*
 * Gives Gson the shape of one menu product read from JSON, with each property tied by
 * SerializedName to its snake_case key. Every field is nullable, and price and price_old are held
 * as strings while min_price, base_price and discount are doubles. Add-on options nest as a list
 * of CartAdditionalDto from the catalog package.
 */
package catalog

import com.google.gson.annotations.SerializedName

/**
 * Flags such as promoted and additional_required are typed Int, while deleted, is_instock and
 * is_food_merchant are Boolean. Only the two replacement fields are var, with defaults of 0 and
 * null when built in Kotlin without them; equality, hashCode and copy still cover them.
 */
data class MenuData2(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_old")
    val priceOld: String?,
    @SerializedName("min_price")
    val minPrice: Double?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("menu_id")
    val menuId: Int?,
    @SerializedName("promoted")
    val promoted: Int?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("stock_count")
    val stockCount: Int?,
    @SerializedName("merchant_id")
    val merchantId: Int?,
    @SerializedName("additional_required")
    val additionalRequired: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?,
    @SerializedName("is_instock")
    val isInstock: Boolean?,
    @SerializedName("additionals")
    val additionals: List<CartAdditionalDto>?,
    @SerializedName("is_food_merchant")
    val isFoodMerchant: Boolean?,
    @SerializedName("business_unit_id")
    val businessUnitId: String?,
    @SerializedName("business_unit_main_category_id")
    val businessUnitMainCategoryId: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("vertical")
    val vertical: Int?,
    @SerializedName("has_buy_one_get_one")
    val hasBuyOneGetOne: Boolean?,
    @SerializedName("product_order_limit")
    val productOrderLimit: Int?,
    @SerializedName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
    @SerializedName("replacement_status")
    var replacementStatus: Int? = 0,
    @SerializedName("replacement_product_id")
    var replacementProductId: String? = null
)
