/*
 * Maps product DTOs into the domain models for a listing entry, a merchant product page and a
 * recommendations list. Listing entries take their add-ons through AdditionalDataMapper's cart
 * path, while product details take full additions through AdditionMapper and the merchant through
 * MerchantMapper2. Required fields throw MappingException with the API field name; optional
 * numbers pass through doubleOrZero or intOrZero and optional lists default to empty.
 */
package mapper3

import app.common2.booleanOrFalse
import app.common2.NumberUtils.doubleOrZero
import app.common2.NumberUtils.intOrZero
import app.mapper.merchant.MerchantMapper2
import app.product.ProductDetails
import app.product.ProductRecommendations
import app.product.entity.ProductDataDto
import app.product.entity.ProductDetailsDto
import app.product.entity.RecommendationsDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductVertical

class ProductMapper(private val additionalDataMapper: AdditionalDataMapper, private val additionsMapper: AdditionMapper, private val merchantShortMapper: MerchantMapper2) {
  /**
   * The position argument is stored in hasInventory and menuId is fixed at 0; unlike
   * mapMerchantProduct, a null images list throws here.
   */
  fun mapProduct(dto: ProductDataDto, position: Int=0): ProductData = ProductData(
    id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
    name = dto.name ?: throw MappingException(dto.toString(), "name"),
    englishName = dto.englishName,
    description = dto.description,
    price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
    priceOld = dto.priceOld?.toDoubleOrNull(),
    minPrice = doubleOrZero(dto.minPrice),
    basePrice = doubleOrZero(dto.basePrice),
    discount = doubleOrZero(dto.discount),
    categoryId = intOrZero(dto.categoryId),
    menuId = 0,
    promoted = dto.promoted?.toInt() ?: throw MappingException(dto.toString(), "promoted"),
    images = dto.images ?: throw MappingException(dto.toString(), "images"),
    merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id"),
    additionalRequired = dto.additionalRequired?.toInt() ?: throw MappingException(dto.toString(), "additional_required"),
    stockCount = dto.stockCount,
    hasInventory = position,
    addons = dto.additions?.map { additionalDataMapper.mapSimpleAdditionalData(it) }.orEmpty(),
    deleted = dto.deleted == true,
    isInstock = dto.isInStock ?: true,
    isFoodMerchant = dto.isFoodMerchant,
    brandId = dto.businessUnitId,
    mainCategoryId = dto.mainCategoryId ?: "",
    productId = dto.productId,
    productVertical = dto.productVertical?.let { ProductVertical.fromVerticalValue(it.toInt()) }?.verticalValue,
    hasBuyOneGetOne = dto.hasBuyOneGetOne.booleanOrFalse(),
    productOrderLimit = intOrZero(dto.productOrderLimit),
    marketplaceMainCategories = dto.marketplaceMainCategories ?: listOf(),
    marketplaceSubCategories = dto.marketplaceSubCategories ?: listOf(),
    imageUrl = dto.imageUrl ?: "",
  )

  /**
   * Several arguments are positional, so their order must match the ProductDetails constructor;
   * the bare 0 after categoryId is a fixed value. Images may be missing here, but a missing
   * merchant throws.
   */
  fun mapMerchantProduct(dto: ProductDetailsDto): ProductDetails = ProductDetails(
    id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
    name = dto.name ?: throw MappingException(dto.toString(), "name"),
    dto.englishName,
    description = dto.description,
    price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
    priceOld = dto.priceOld?.toDoubleOrNull(),
    minPrice = doubleOrZero(dto.minPrice),
    basePrice = doubleOrZero(dto.basePrice),
    discount = doubleOrZero(dto.discount),
    discountNotRounded = doubleOrZero(dto.discountNotRounded),
    categoryId = intOrZero(dto.categoryId),
    0,
    promoted = dto.promoted?.toInt() ?: throw MappingException(dto.toString(), "promoted"),
    images = dto.images.orEmpty(),
    merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id"),
    stockCount = dto.stockCount,
    additionalRequired = dto.additionalRequired?.toInt() ?: throw MappingException(dto.toString(), "additional_required"),
    additionalData = dto.additionalData.orEmpty().map(additionsMapper::mapAddition),
    merchantShortMapper.mapMerchant(dto.merchantShort ?: throw MappingException(dto.toString(), "merchant")),
    mainCategoryId = dto.mainCategoryId ?: "",
    productId = dto.productId,
    dto.productVertical?.let { ProductVertical.fromVerticalValue(it.toInt()) }?.verticalValue,
    hasBuyOneGetOne = dto.hasBuyOneGetOne.booleanOrFalse(),
    productOrderLimit = intOrZero(dto.productOrderLimit),
    dto.marketplaceMainCategories ?: listOf(),
    dto.marketplaceSubCategories ?: listOf(),
    dto.isFavouriteProduct.booleanOrFalse(),
    isProductReplacementSupported = dto.isProductReplacementSupported.booleanOrFalse(),
  )

  /**
   * Each recommendation uses mapProduct's default position 0, and one failing product fails the
   * whole list.
   */
  fun mapRecommendations(dto: RecommendationsDto): ProductRecommendations = ProductRecommendations(
    dto.recommendations?.map { mapProduct(it) } ?: throw MappingException(dto.toString(), "recommendations"),
    showScrollButton = dto.showScrollButton ?: false
  )
}
