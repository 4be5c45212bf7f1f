/*
 * Maps one Product2 of the in-merchant search to the domain Product. Absent fields become zeros,
 * empty values or fixed defaults, and the optional merchant-open flag becomes the product's
 * merchant status.
 */
package mapper

import app.merchant.model3.Product2
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.search.domain.entity.Product

/**
 * Maps a product of the in-merchant search answer; a merchant known to be closed marks its products so.
 */
class ProductMapper {

    fun mapProduct(dto: Product2, isMerchantOpen: Boolean? = null): Product {
        val price = dto.price?.toDoubleOrNull() ?: 0.0
        // An old price marks a discount: price "8" with priceOld "10" gives an originalPrice of 10
        // and a discountPrice of 8. Without priceOld the originalPrice is the price and
        // discountPrice is null.
        val oldPrice = dto.priceOld?.toDoubleOrNull()
        // available is false only when inStock is explicitly false, and hasVariants means
        // additionalRequired is above 0. A null isMerchantOpen leaves merchantStatus null.
        return Product(
            id = dto.id ?: 0,
            name = dto.name.orEmpty(),
            englishName = dto.englishName ?: "",
            description = dto.description,
            price = price,
            originalPrice = oldPrice ?: price,
            discountPrice = oldPrice?.let { price },
            latitude = 0.0,
            longitude = 0.0,
            available = dto.inStock != false,
            imageUrl = dto.images.orEmpty(),
            minOrderQuantity = 1,
            maxOrderQuantity = dto.productOrderLimit ?: 0,
            discountPercent = dto.discount?.toInt(),
            merchantName = dto.merchantName.orEmpty(),
            merchantId = dto.merchantId ?: 0,
            merchantStatus = isMerchantOpen?.let { if (it) StatusMerchant.Opened else StatusMerchant.Closed },
            merchantAddress = null,
            featured = dto.promoted?.let { it == 1 },
            merchantLogoUrl = null,
            merchantCode = dto.businessUnitId,
            sortOrder = null,
            hasVariants = (dto.additionalRequired ?: 0) > 0,
            stockLevel = dto.stockCount ?: 0,
            marketplaceMainCategories = dto.marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories = dto.marketplaceSubCategories.orEmpty(),
        )
    }
}
