/*
 * Turns merchant catalog DTOs into domain catalog models: paged category listings, a titled
 * product list and single products. Both list paths send each product through toCategoryProduct.
 * Merchant info, merchant status and additions are handed to the injected mappers. Missing
 * required fields raise MappingException, which is not caught here, so one bad product or merchant
 * fails the whole catalog.
 */
package app.mapper.merchant

import mapper3.AdditionMapper
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantPrimeProduct
import app.merchant.catalog.MerchantBrimeDex
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.MerchantPrimeCategoryDto
import merchant.data.entity.MerchantPrimeProductDto
import merchant.data.entity.MerchantPrimeProductsDto

class CatalogMapper(
    private val additionsMapper: AdditionMapper,
    private val merchantMapper: MerchantMapper,
    private val verticalMapper: VerticalMapper,
) {

    /**
     * Missing page numbers default to 1 and missing data to an empty list, so an empty response
     * maps to a single empty page instead of failing.
     */
    fun toCatalog(dto: MerchantPrimeCategoryDto): MerchantPrimeCategory =
        MerchantPrimeCategory(
            lastPage = dto.lastPage ?: 1,
            currentPage = dto.currentPage ?: 1,
            data = dto.data?.map {
                // Each entry needs merchantInfo or the whole mapping throws. totalProducts prefers
                // the server count, then the size of the products list, then 0, so an entry with
                // no count and three products reports 3.
                MerchantPrimeCategory.Data(
                    merchantInfo = it.merchantInfo?.let { merchantMapper.toMerchant(it) }
                        ?: throw MappingException(it.toString(), "merchantInfo"),
                    totalProducts = it.totalProductsCount ?: it.products?.size ?: 0,
                    products = it.products?.map { toCategoryProduct(it) } ?: emptyList()
                )
            } ?: emptyList()
        )

    fun toCategory(dto: MerchantPrimeProductsDto): MerchantBrimeDex =
        MerchantBrimeDex(
            title = dto.title.orEmpty(),
            products = dto.products?.map { toCategoryProduct(it) } ?: emptyList()
        )

    /**
     * id, name, englishName, price and merchantId are required and throw MappingException when
     * null. The other fields pass through or default to 0 or an empty list, and merchantStatus
     * stays null when absent.
     */
    fun toCategoryProduct(dto: MerchantPrimeProductDto) : MerchantPrimeProduct =
        MerchantPrimeProduct(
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
            additionalData = dto.additionalData?.map { additionsMapper.mapAddition(it) } ?: emptyList(),
            images = dto.images ?: emptyList(),
            menuId = dto.menuId ?: 0,
            merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id"),
            merchantName = dto.merchantName.orEmpty(),
            merchantImageUrl = dto.merchantImageUrl,
            additionalRequired = dto.additionalRequired ?: 0,
            promoted = dto.promoted ?: 0,
            mainCategoryId = dto.businessUnitMainCategoryId,
            stockCount = dto.stockCount,
            merchantStatus = dto.merchantStatus?.let { merchantMapper.toMerchantStatus(it) },
            productId = dto.productId,
            productVertical = verticalMapper.toProductVertical(dto.vertical).verticalValue,
            marketplaceMainCategories = dto.marketplaceMainCategories ?: emptyList(),
            marketplaceSubCategories = dto.marketplaceSubCategories ?: emptyList()
        )
}
