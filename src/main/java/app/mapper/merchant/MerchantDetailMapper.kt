/*
 * Builds MerchantDetails from a details DTO, taking the product list from the menu or, when the
 * menu is empty, from product data; category groups are left empty.
 */
package app.mapper.merchant

import app.merchant.catalog.MerchantDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.MerchantDetailsDto

class MerchantDetailMapper(
    private val merchantMapper: MerchantMapper,
    private val merchantProductsMapper: MerchantProductsMapper
) {

    /**
     * Throws when merchant or menuData is null, even if productData is present; null promotionData
     * becomes an empty list.
     */
    @Throws(MappingException::class)
    fun toMerchantCatalog(dto: MerchantDetailsDto): MerchantDetails = MerchantDetails(
        merchant = dto.merchant?.let { merchantMapper.toMerchant(it) }
            ?: throw MappingException(dto.toString(), "merchant"),
        (dto.menuData ?: throw MappingException(dto.toString(), "menu"))
            .map { merchantProductsMapper.mapMerchantProducts(it) }
            .let { products ->
                // Product data is always mapped and used when the menu is empty
                val productDataProducts =
                    dto.productData?.map { merchantProductsMapper.mapMerchantProducts(it) } ?: emptyList()
                // A menu of 3 sections wins over 5 product-data sections, while an empty menu with
                // 5 product-data sections yields those 5.
                if (products.isEmpty()) {
                    productDataProducts
                } else {
                    products
                }
            },
        categoryGroups = emptyList(),
        dto.promotionData
            ?.map { merchantProductsMapper.mapMerchantProducts(it) }
            .orEmpty()

    )
}
