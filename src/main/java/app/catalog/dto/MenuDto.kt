/*
 * Carries one menu entry as Gson reads it, with names, three image URLs, a MenuData2 list, type
 * codes and a parent id. It appears in MerchantResponseDto lists, MerchantDetailsDto banners and
 * CategoryGroupDto.categories.
 */
package app.catalog.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

/**
 * categoryId is a String here while id and parentId are Int, so compare ids across DTOs with care.
 */
class MenuDto(
  @SerializedName("id") val id: Int?,
  @SerializedName("name") val name: String?,
  @SerializedName("image_url") val imageUrl: String?,
  @SerializedName("image_small_url") val imageSmallUrl: String?,
  @SerializedName("promo_image_url") val promoImageUrl: String?,
  @SerializedName("data") val data: List<MenuData2>?,
  @SerializedName("type") val type: Int?,
  @SerializedName("product_category_banner_type") val productCategoryBannerType: Int?,
  @SerializedName("parent_id") val parentId: Int?,
  @SerializedName("english_name") val englishName: String?,
  @SerializedName("category_id") val categoryId: String?,
  @SerializedName("variant_info") val variantInfo: OrientationDto?
) {

  /**
   * Prints every property, including the whole data list.
   */
  override fun toString(): String {
    return "MenuDto(id=$id, name=$name, imageUrl=$imageUrl, imageSmallUrl=$imageSmallUrl, promoImageUrl=$promoImageUrl, data=$data, type=$type, productCategoryBannerType=$productCategoryBannerType, parentId=$parentId, englishName=$englishName, categoryId=$categoryId, variantInfo=$variantInfo)"
  }
}
