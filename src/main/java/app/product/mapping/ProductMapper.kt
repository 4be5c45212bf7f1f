/*
 * Maps banner DTOs to BannerData itself, throwing a MappingException that names the first missing
 * required field, and hands each product DTO, with one shared branch, to the injected mapper.
 */
package app.product.mapping

import app.banner4.BannerData
import app.product.entity.ProductDataDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.domain.entity.BannerDataType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import promo.BannerDataNFVDto as ProductDto

class ProductMapper(private val productDataMapper: mapper3.ProductMapper) {

    /**
     * Checks the required fields in the order id, name, english_name, category_id, banner type, so
     * only the first null one is reported; missing image URLs become empty strings.
     */
    private fun ProductDto.toProductItem(): BannerData {
        return BannerData(
            id = this.id?.toInt() ?: throw MappingException(this.toString(), "id"),
            name = this.name ?: throw MappingException(this.toString(), "name"),
            englishName = this.englishName
                ?: throw MappingException(this.toString(), "english_name"),
            categoryId = this.categoryId
                ?: throw MappingException(this.toString(), "category_id"),
            bannerType = BannerDataType.fromApiValue(
                this.bannerType?.toInt()
                    ?: throw MappingException(this.toString(), "product_category_banner_type")
            ),
            promoImageUrl = this.promoImageUrl ?: "",
            imageUrl = this.imageUrl ?: ""
        )
    }

    /**
     * This is a member extension, so callers need a ProductMapper in scope; one failing item stops
     * the whole list.
     */
    fun List<ProductDto>.toProductItems(): List<BannerData> {
        return this.map { it.toProductItem() }
    }

    fun toProductData(producDataDtoList: List<ProductDataDto>, branch: Int): List<ProductData> {
        return producDataDtoList.map {
            productDataMapper.mapProduct(it, branch)
        }
    }
}
