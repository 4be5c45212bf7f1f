/*
 * Response wrapper with a success flag and message beside a MerchantDto and three MenuDto lists
 * for menu, product and promotion data.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class MerchantResponseDto (

  @SerializedName("success") val success: Boolean?,
  @SerializedName("message") val message: String?,
  @SerializedName("merchant") val merchant: MerchantDto?,
  @SerializedName("menu_data") val menuData: List<MenuDto>?,
  @SerializedName("product_data") val productData: List<MenuDto>?,
  @SerializedName("promotion_data") val promotionData: List<MenuDto>?
)
