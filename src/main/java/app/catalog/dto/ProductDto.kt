/*
 * Holds one product as Gson reads it: names, pricing, category and menu ids, images, stock, a
 * nested MerchantDto3 and option groups. Option groups nest from ProductDto.additionalData to
 * ChoiceGroupDto to ProductOptionDto, and each level is nullable. ProductResponseDto wraps one
 * instance under its data key.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

/**
 * price and priceOld are strings while minPrice, basePrice, discount and notRoundedDiscount are
 * Doubles, so sums must parse the strings first. promoted and additionalRequired are Ints, not
 * Booleans, and categoryId is an Int here but a String in MenuDto. id is an Int and productId a
 * separate String.
 */
class ProductDto(
	@SerializedName("id") val id : Int?,
	@SerializedName("name") val name : String?,
	@SerializedName("english_name") val englishName : String?,
	@SerializedName("description") val description : String?,
	@SerializedName("price") val price : String?,
	@SerializedName("price_old") val priceOld : String?,
	@SerializedName("min_price") val minPrice : Double?,
	@SerializedName("base_price") val basePrice : Double?,
	@SerializedName("discount") val discount : Double?,
	@SerializedName("not_rounded_discount") val notRoundedDiscount : Double?,
	@SerializedName("category_id") val categoryId : Int?,
	@SerializedName("menu_id") val menuId : Int?,
	@SerializedName("promoted") val promoted : Int?,
	@SerializedName("images") val images : List<String>?,
	@SerializedName("merchant_id") val merchantId : Int?,
	@SerializedName("stock_count") val stockCount : Int?,
	@SerializedName("additional_required") val additionalRequired : Int?,
	@SerializedName("additional_data") val additionalData : List<ChoiceGroupDto>?,
	@SerializedName("merchant") val merchant : MerchantDto3?,
	@SerializedName("business_unit_main_category_id") val businessUnitMainCategoryId : String?,
	@SerializedName("product_id") val productId : String?,
	@SerializedName("vertical") val vertical : Int?,
	@SerializedName("has_buy_one_get_one") val hasBuyOneGetOne : Boolean?,
	@SerializedName("product_order_limit") val productOrderLimit : Int?,
	@SerializedName("marketplace_main_categories") val marketplaceMainCategories : List<String>?,
	@SerializedName("marketplace_sub_categories") val marketplaceSubCategories : List<String>?,
	@SerializedName("is_favorite_product") val isFavoriteProduct : Boolean?,
)
