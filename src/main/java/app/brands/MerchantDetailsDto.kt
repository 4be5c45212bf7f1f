/*
 * Gson maps a merchant details response: category filters, merchant entries of type MerchantDto2,
 * slider items and a slider page offset. Every property is nullable, so a key missing from the
 * JSON is read as null.
 */
package app.brands

import app.catalog.dto.MerchantDto2
import app.catalog.dto.SliderDto
import com.google.gson.annotations.SerializedName

class MerchantDetailsDto(
        @SerializedName("success")
        private val success: Boolean?,
        @SerializedName("merchant_filter")
        val merchantFilter: List<CategoryDto>?,
        @SerializedName("merchant_data")
        val merchantData: List<MerchantDto2>?,
        @SerializedName("slider_list")
        val sliderList: List<SliderDto>?,
        @SerializedName("slider_page_offset")
        val sliderPageOffset: Int?
)
