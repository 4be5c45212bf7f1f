package app.brands

import app.catalog.dto.MerchantDto2
import app.catalog.dto.SliderDto
import p6.c_2

/**
 * Unlike MerchantListResponse, merchant entries use MerchantDto2; slider fields are nullable and
 * independent of merchantData.
 */
class MerchantDetailsDto(
        @c_2("success")
        private val success: Boolean?,
        @c_2("merchant_filter")
        val merchantFilter: List<CategoryDto>?,
        @c_2("merchant_data")
        val merchantData: List<MerchantDto2>?,
        @c_2("slider_list")
        val sliderList: List<SliderDto>?,
        @c_2("slider_page_offset")
        val sliderPageOffset: Int?
)
