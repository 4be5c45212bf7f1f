/*
 * Groups a MerchantDto with banner MenuDto entries and CategoryGroupDto sections; toString labels
 * it MerchantDetailsResponseDtoV3, so logs show that name.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class MerchantDetailsDto(
	@SerializedName("merchant") val merchant: MerchantDto?,
	@SerializedName("promotion_banners") val promotionBanners: List<MenuDto>?,
	@SerializedName("category_groups") val categoryGroups: List<CategoryGroupDto>?,
)
{
	override fun toString(): String {
		return "MerchantDetailsResponseDtoV3(merchant=$merchant, promotionBanners=$promotionBanners, categoryGroups=$categoryGroups)"
	}
}
