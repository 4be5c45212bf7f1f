/*
 * Carries a brand banner's title, logo, horizontal and vertical background image URLs and owning
 * merchant, each read by Gson from a snake_case JSON key.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class BrandBannerDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("horizontal_background_image")
    val horizontalBackgroundImage: String?,
    @SerializedName("vertical_background_image")
    val verticalBackgroundImage: String?,
    @SerializedName("merchant_id")
    val merchantId: Long?,
)
