package app.brands

import app.catalog.dto.MerchantDto as CatalogMerchantDto
import p6.c_2

/**
 * Top and regular merchant lists share one type; merchantFound is a separate field, not computed
 * from either list.
 */
class MerchantListResponse(
    @c_2("success")
    private val success: Boolean?,
    @c_2("merchant_filter")
    val merchantFilter: List<CategoryDto>?,
    @c_2("merchant_data_top")
    val merchantDataTop: List<CatalogMerchantDto>?,
    @c_2("merchant_data")
    val merchantData: List<CatalogMerchantDto>?,
    @c_2("merchant_found")
    val merchantFound: Int?
)
