package app.brands

import app.catalog.dto.PopularBrandDto
import p6.c_2

/**
 * Only data is public; status, message and error have no accessor outside this class.
 */
class MerchantPopularResponse(
    @c_2("status")
    private val status: String?,
    @c_2("message")
    private val message: String?,
    @c_2("error")
    private val error: PopularBrandsError?,
    @c_2("data")
    val data: List<PopularBrandDto>?
)
