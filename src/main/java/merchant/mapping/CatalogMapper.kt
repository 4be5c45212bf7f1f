/*
 * Converts catalog DTOs into fee-layer models: a paged merchant listing becomes PrimeCategory and
 * a product list section becomes ProductSection, and both build each product through toProduct.
 * Merchant details and status go through MerchantMapper, add-ons through AdditionalMapper, and the
 * vertical through VerticalMapper. A missing required field raises MappingException, which aborts
 * the whole listing or section being mapped, while optional lists and counters fall back to empty
 * or zero.
 */
package merchant.mapping

import app.catalog.dto.PagedResponse
import app.catalog.dto.ProductDto2
import app.catalog.dto.ProductListResponse
import app.vertical.VerticalMapper
import com.calleria.utils.exceptions.MappingException
import app.fee.PrimeCategory
import app.fee.PrimeProduct
import app.fee.BrimeDex as ProductSection

class CatalogMapper(
    private val additionalMapper: AdditionalMapper,
    private val merchantMapper: MerchantMapper,
    private val verticalMapper: VerticalMapper
) {

    /**
     * Missing page numbers default to 1, so a response without paging reads as page 1 of 1, and a
     * null data list yields no entries.
     */
    fun toMerchantListing(from: PagedResponse): PrimeCategory {
        return PrimeCategory(
            lastPage = from.lastPage ?: 1,
            currentPage = from.currentPage ?: 1,
            data = from.data?.map {
                // totalProducts prefers the server count, then the product list size, then 0; a
                // null count with 3 products gives 3. An entry without merchantInfo throws.
                PrimeCategory.Data(
                    merchantInfo = it.merchantInfo?.let(merchantMapper::mapMerchant) ?: throw MappingException(it.toString(), "merchantInfo"),
                    totalProducts = it.totalProducts ?: it.products?.size ?: 0,
                    products = it.products?.map(::toProduct) ?: emptyList()
                )
            } ?: emptyList()
        )
    }

    /**
     * id, name, englishName, price and merchantId are required and throw with a snake_case field
     * name for the last two, while menuId, promoted and additionalRequired default to 0,
     * merchantName to empty, and null image or category entries are dropped.
     */
    private fun toProduct(dto: ProductDto2): PrimeProduct {
        return PrimeProduct(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            description = dto.description,
            price = dto.price?.toDouble() ?: throw MappingException(dto.toString(), "price"),
            priceOld = dto.priceOld,
            minPrice = dto.minPrice,
            basePrice = dto.basePrice,
            discount = dto.discount,
            imageUrl = dto.imageUrl,
           additionalData = dto.additionalData?.map { additionalMapper.map(it) } ?: emptyList(),
            images = dto.images?.filterNotNull() ?: emptyList(),
            menuId = dto.menuId ?: 0,
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id"),
            merchantName = dto.merchantName ?: "",
            merchantImageUrl = dto.merchantImageUrl,
            merchantStatus = dto.merchantStatus?.let { merchantMapper.parseMerchantStatus(it) },
            additionalRequired = dto.additionalRequired ?: 0,
            promoted = dto.promoted ?: 0,
            mainCategoryId = dto.businessUnitMainCategoryId,
            stockCount = dto.stockCount,
            productId = dto.productId,
            productVertical = verticalMapper.productVerticalFor(dto.vertical).verticalValue,
            marketplaceMainCategories = dto.marketplaceMainCategories?.filterNotNull() ?: emptyList(),
            marketplaceSubCategories = dto.marketplaceSubCategories?.filterNotNull() ?: emptyList(),
        )
    }

    /**
     * A missing title becomes an empty string and missing products an empty list.
     */
    fun toProductSection(from: ProductListResponse.Data): ProductSection {
        return ProductSection(
            title = from.title ?: "",
            products = from.products?.map(::toProduct) ?: emptyList()
        )
    }
}
