/*
 * Builds MerchantProducts category models from DTOs in two variants. mapMerchantProducts requires
 * the product list and lets callers supply a sort order and a fallback view type.
 * mapMerchantProductsWithOrientation tolerates a missing list, falls back to view type 1 and also
 * maps orientation info. Both share the banner-type translation and default parentId to 0 and
 * englishName and categoryId to empty strings.
 */
package app.mapper.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.OrientationKind
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.ProductCategoryBannerType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType
import merchant.data.entity.MerchantProductsDto
import merchant.data.entity.OrientationKindDto
import mapper3.ProductMapper

class MerchantProductsMapper (private val productDataMapper: ProductMapper) {

    /**
     * Only the value 1 selects the non-default banner type; null or any other number yields
     * Default, e.g. 2 gives Default.
     */
    private fun toBannerType(value: Int?): ProductCategoryBannerType {
        return if (value != null && value == 1) ProductCategoryBannerType.Braze else ProductCategoryBannerType.Default
    }

    /**
     * productSortOrder is forwarded to every product mapping. defaultViewType is used only when
     * dto.type is null, e.g. a null type with default arguments resolves to
     * CategoryViewType.fromApiValue(MainCategory.apiValue). A null data list throws here, and
     * variantInfo is always null.
     */
    @Throws(MappingException::class)
    fun mapMerchantProducts(
        dto: MerchantProductsDto,
        productSortOrder: Int = 0,
        defaultViewType: Int = CategoryViewType.MainCategory.apiValue
    ): MerchantProducts {
        return MerchantProducts(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            imageUrl = dto.imageUrl,
            imageSmallUrl = dto.imageSmallUrl,
            data = dto.data?.map { productDataMapper.mapProduct(it, productSortOrder) }
                ?: throw MappingException(dto.toString(), "data"),
            type = CategoryViewType.fromApiValue(dto.type ?: defaultViewType),
            promoImageUrl = dto.promoImageUrl,
            parentId = dto.parentId ?: 0,
            englishName = dto.englishName ?: "",
            bannerType = toBannerType(dto.productCategoryBannerType),
            variantInfo = null,
            categoryId = dto.categoryId ?: "",
        )
    }

    /**
     * Null input gives null; orientation 0 maps to LEFT and 1 to RIGHT, and any other value also
     * falls back to LEFT.
     */
    private fun toOrientationKind(variantInfoDto: OrientationKindDto?): OrientationKind? {
        if (variantInfoDto == null) return null
        return when (variantInfoDto.orientation) {
            0 -> OrientationKind.LEFT
            1 -> OrientationKind.RIGHT
            else -> OrientationKind.LEFT
        }
    }

    /**
     * Unlike mapMerchantProducts, a null data list yields an empty list and a null type falls back
     * to API value 1 rather than a caller-supplied default. Products are mapped without a sort
     * order argument.
     */
    @Throws(MappingException::class)
    fun mapMerchantProductsWithOrientation(dto: MerchantProductsDto): MerchantProducts {
        return MerchantProducts(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            imageUrl = dto.imageUrl,
            imageSmallUrl = dto.imageSmallUrl,
            data = dto.data?.map { productDataMapper.mapProduct(it) } ?: emptyList(),
            type = CategoryViewType.fromApiValue(dto.type ?: 1),
            promoImageUrl = dto.promoImageUrl,
            parentId = dto.parentId ?: 0,
            englishName = dto.englishName ?: "",
            bannerType = toBannerType(dto.productCategoryBannerType),
            variantInfo = toOrientationKind(dto.variantInfo),
            categoryId = dto.categoryId ?: "",
        )
    }
}
