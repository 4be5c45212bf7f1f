package app.brands

import app.catalog.dto.MerchantDto as CatalogMerchantDto
import p6.c_2

/**
 * Only id, name and data are public; englishName and lang stay private.
 */
class CategoryWithProductsDto(
    @c_2("id")
    val id: Int?,
    @c_2("name")
    val name: String?,
    @c_2("english_name")
    private val englishName: String?,
    @c_2("lang")
    private val lang: String?,
    @c_2("data")
    val data: List<CatalogMerchantDto>?
)
