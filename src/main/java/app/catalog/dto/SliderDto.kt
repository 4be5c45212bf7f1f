/*
 * Describes a slider of MerchantDto2 items tied to a category id, with names under two keys.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class SliderDto(
    @SerializedName("category_id")
    val categoryId: Int?,

    @SerializedName("slider_name")
    val sliderName: String?,

    @SerializedName("slider_data")
    val sliderData: List<MerchantDto2>?,

    @SerializedName("slider_name_en")
    val sliderNameEn: String?
)
