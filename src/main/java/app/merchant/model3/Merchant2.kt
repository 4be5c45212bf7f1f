/*
 * Gson model of one merchant as listed in MerchantListData. It carries display names, image,
 * rating, open and promo flags, delivery time value and unit, distance, tags, the product view
 * type and optional embedded products and promotions.
 */
package app.merchant.model3

import app.catalog.dto.MerchantDto
import app.catalog.dto.MerchantDto2
import catalog.MenuData2
import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by their JSON names and, because the class has no no-argument
 * constructor, skips Kotlin's null checks. A missing key can therefore leave a non-null field such
 * as name or tags holding null. Some flags, merchantOpen and promo, arrive as Int rather than
 * Boolean.
 */
class Merchant2(
    @SerializedName("id")
    val id: Int,
    @SerializedName("average_order_value_definition")
    val averageOrderValueDefinition: Int,
    @SerializedName("is_favorite_merchant")
    val favoriteMerchant: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("merchant_name")
    private val merchantName: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("is_merchant_open")
    private val merchantOpen: Int,
    @SerializedName("is_promo")
    val promo: Int,
    @SerializedName("time_value")
    val timeValue: String,
    @SerializedName("time_unit")
    val timeUnit: String,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("tag")
    val tags: List<String>,
    @SerializedName("category_id")
    private val categoryId: Int?,
    @SerializedName("status_merchant")
    val statusMerchant: String?,
    @SerializedName("info_merchant")
    private val infoMerchant: MerchantDto.InfoMerchantDto?,
    @SerializedName("product_view")
    val productView: ProductViewTypeDto,
    @SerializedName("products")
    val products: List<MenuData2>?,
    @SerializedName("has_more_item")
    val hasMoreItem: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("promotions")
    val promotions: List<MerchantDto2.Promotion2>?,
    @SerializedName("brand_id")
    val brandId: String?,
    @SerializedName("main_category_id")
    val mainCategoryId: String?,
    @SerializedName("has_inventory")
    val hasInventory: Boolean?
)
