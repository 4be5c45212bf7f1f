/*
 * Describes a merchant as Gson parses it from JSON, reusing nested types from MerchantDto and
 * MerchantDto2 for its info block and promotion list.
 */
package app.catalog.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection instead of calling the constructor, so the non-null
 * types on businessUnitId and isFoodMerchant are not checked while parsing. An absent
 * business_unit_id leaves null, and an absent is_food_merchant leaves false. Every other property
 * is nullable.
 */
class MerchantDto3(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("english_name")
    val englishName: String?,

    @SerializedName("has_inventory")
    val hasInventory: Int?,

    @SerializedName("business_unit_id")
    val businessUnitId: String,

    @SerializedName("product_view")
    val productView: ProductViewTypeDto?,

    @SerializedName("time_value")
    val timeValue: String?,

    @SerializedName("time_unit")
    val timeUnit: String?,

    @SerializedName("branch_id")
    val branchId: String?,

    @SerializedName("status_merchant")
    val statusMerchant: String?,

    @SerializedName("info_merchant")
    val infoMerchant: MerchantDto.InfoMerchantDto?,

    @SerializedName("is_food_merchant")
    val isFoodMerchant: Boolean,

    @SerializedName("is_special_request_supported")
    val isSpecialRequestSupported: Boolean?,

    @SerializedName("promotions")
    val promotions: List<MerchantDto2.Promotion2>?,

    @SerializedName("use_bigger_cards")
    val useBiggerCards: Boolean?,

    @SerializedName("is_busy_by_crunch_mode")
    val isBusyByCrunchMode: Boolean?,

    @SerializedName("is_product_replacement_supported")
    val isProductReplacementSupported: Boolean?,

)
