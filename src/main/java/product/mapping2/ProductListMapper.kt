/*
 * Converts the search result for one term into domain objects by turning each product DTO into a
 * SearchResponseItem. The public map call reads the term and the product list. It then runs the
 * private per-product mapping on each entry, and that mapping hands additional data to the
 * injected AdditionMapper. A missing required field stops the whole conversion with a
 * MappingException that carries the DTO text and the field name. Optional text falls back to empty
 * strings, and some numbers and flags go through NumberUtils helpers.
 */
package product.mapping2

import app.common2.NumberUtils
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import mapper3.AdditionMapper
import multisearch.data.entity.MerchantTermItemsDto
import multisearch.data.entity.SearchResponseItemDto
import search.model.MerchantTermItems
import search.model.SearchResponseItem

/**
 * additionsMapper is used once for each entry of a product's additional data.
 */
class ProductListMapper(private val additionsMapper: AdditionMapper) {
    /**
     * The required fields are id, name, brand_id, business_unit_id, merchant_id, is_instock and
     * additional_required. If any of them is null, this throws. The id and additional_required
     * values are also converted with toInt.
     */
    private fun mapProduct(item: SearchResponseItemDto): SearchResponseItem {
        // businessUnitMainCategoryId and isInstock are passed by position, not by name, so they
        // must stay in step with the constructor's parameter order. Missing additional data or
        // images give empty lists.
        return SearchResponseItem(
            id = item.id?.toInt() ?: throw MappingException(
                item.toString(),
                "id"
            ),
            name = item.name ?: throw MappingException(
                item.toString(),
                "name"
            ),
            englishName = item.englishName,
            brandId = item.brandId ?: throw MappingException(
                item.toString(),
                "brand_id"
            ),
            merchantName = item.merchantName.orEmpty(),
            merchantEnglishName = item.merchantEnglishName.orEmpty(),
            merchantStatus = item.merchantStatus.orEmpty(),
            businessUnitId = item.businessUnitId ?: throw MappingException(
                item.toString(),
                "business_unit_id"
            ),
            item.businessUnitMainCategoryId.orEmpty(),
            merchantId = item.merchantId ?: throw MappingException(
                item.toString(),
                "merchant_id"
            ),
            description = item.description.orEmpty(),
            imageUrl = item.imageUrl.orEmpty(),
            images = item.images ?: emptyList(),
            item.isInstock ?: throw MappingException(
                item.toString(),
                "is_instock"
            ),
            price = item.price.orEmpty(),
            minPrice = NumberUtils.doubleOrZero(item.minPrice),
            priceOld = item.priceOld.orEmpty(),
            basePrice = NumberUtils.doubleOrZero(item.basePrice),
            discount = NumberUtils.doubleOrZero(item.discount),
            promoted = item.promoted,
            stockCount = item.stockCount,
            additionalRequired = item.additionalRequired?.toInt() ?: throw MappingException(
                item.toString(),
                "additional_required"
            ),
            isFoodMerchant = NumberUtils.booleanOrFalse(item.isFoodMerchant),
            productId = item.productId.orEmpty(),
            productVertical = item.vertical,
            hasBuyOneGetOne = NumberUtils.booleanOrFalse(item.hasBuyOneGetOne),
            productOrderLimit = item.productOrderLimit,
            marketplaceMainCategories = item.marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories = item.marketplaceSubCategories.orEmpty(),
            notRoundedDiscount = item.notRoundedDiscount,
            additionalData = item.additionalData?.map { additionsMapper.mapAddition(it) } ?: emptyList(),
            isAvailable = item.isAvailable
        )
    }

    /**
     * A null term or a null product list throws. Products are mapped in order, and the first
     * product that fails aborts the whole call, so no partial list is returned.
     */
    fun map(dto: MerchantTermItemsDto): MerchantTermItems {
        return MerchantTermItems(
            name = dto.term ?: throw MappingException(
                dto.toString(),
                "name"
            ),
            products = (dto.productViewModels ?: throw MappingException(
                dto.toString(),
                "productsDto"
            )).map { productDto ->
                mapProduct(productDto) ?: throw MappingException(
                    productDto.toString(),
                    "products"
                )
            }
        )
    }
}
