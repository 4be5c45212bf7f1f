/*
 * Maps one merchant summary from JSON through Gson, including nested Promotion2 entries and a
 * ProductViewTypeDto. Every value is nullable. Rating, distance and time values stay as the
 * strings received.
 */
package app.catalog.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * timeValue and timeUnit are separate strings and minEta is a separate Int, and nothing here ties
 * them together. As a plain class it has no generated equals, unlike the nested Promotion2.
 */
class MerchantDto2 (

  @SerializedName("id") val id : Int?,
  @SerializedName("status_merchant") val statusMerchant : String?,
  @SerializedName("image_url") val imageUrl : String?,
  @SerializedName("name") val name : String?,
  @SerializedName("tag") val tag : List<String>?,
  @SerializedName("rating") val rating : String?,
  @SerializedName("distance") val distance : String?,
  @SerializedName("english_name") val englishName : String?,
  @SerializedName("is_promoted") val isPromoted : Boolean?,
  @SerializedName("promotions") val promotions : List<Promotion2>?,
  @SerializedName("average_order_value_definition") val averageOrderValueDefinition : Int?,
  @SerializedName("time_value") val timeValue : String?,
  @SerializedName("time_unit") val timeUnit : String?,
  @SerializedName("product_view") val productView : ProductViewTypeDto?,
  @SerializedName("min_eta") val minEta : Int?,
  @SerializedName("is_favorite_merchant") val isFavoriteMerchant : Boolean?,
  @SerializedName("business_unit_id") val businessUnitId : String?,
  @SerializedName("business_unit_main_category_id") val businessUnitMainCategoryId : String?,
  @SerializedName("is_cashback_supported") val isCashbackSupported : Boolean?

) {
/**
 * Nested rather than inner, so it holds no reference to a MerchantDto2, and equality follows kind
 * and value.
 */
data class Promotion2 (

  @SerializedName("kind") val kind : Int?,
  @SerializedName("value") val value : String?
) {
  /**
   * Prints under the shorter label Promotion.
   */
  override fun toString(): String {
    return "Promotion(kind=$kind, value=$value)"
  }
}


}
