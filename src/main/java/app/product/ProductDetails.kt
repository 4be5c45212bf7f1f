/*
 * Holds the full details of one product: pricing, category ids, images, stock, add-on groups and a
 * short merchant summary. A ProductData is built from these fields on demand.
 */
package app.product

import app.merchant.catalog.MerchantShort
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/**
 * Equality, hashCode and copy cover every constructor property. Several fields are nullable, so
 * null must be handled apart from empty or zero, for example additionalData null versus an empty
 * list.
 */
data class ProductDetails(
    val id: Int,
    val name: String,
    val englishName: String?,
    val description: String?,
    val price: Double,
    val priceOld: Double?,
    val minPrice: Double,
    val basePrice: Double,
    val discount: Double,
    val discountNotRounded: Double,
    val categoryId: Int,
    val menuId: Int,
    val promoted: Int,
    val images: List<String>,
    val merchantId: Int,
    val stockCount: Int?,
    val additionalRequired: Int,
    val additionalData: List<ProductAddition>?,
    val merchantShort: MerchantShort,
    val mainCategoryId: String,
    val productId: String?,
    val productVertical: Int?,
    val hasBuyOneGetOne: Boolean,
    val productOrderLimit: Int,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
    val isFavouriteProduct: Boolean,
    val isProductReplacementSupported: Boolean
) {
    /**
     * Built on first access and then reused, with synchronized initialization by default. Being a
     * body property, it plays no part in equals, hashCode, toString or copy. The merchant's
     * inventory flag and both names are copied flat from merchantShort.
     */
    private val productData by lazy {
        // Not every field carries over. menuId is always 0, and addons and brandId are always
        // null here. discountNotRounded, additionalData, isFavouriteProduct and
        // isProductReplacementSupported are dropped.
        ProductData(
            id = id,
            name = name,
            englishName = englishName,
            description = description,
            price = price,
            priceOld = priceOld,
            minPrice = minPrice,
            basePrice = basePrice,
            discount = discount,
            categoryId = categoryId,
            menuId = 0,
            images = images,
            merchantId = merchantId,
            promoted = promoted,
            additionalRequired = additionalRequired,
            stockCount = stockCount,
            hasInventory = merchantShort.hasInventory,
            merchantName = merchantShort.name,
            merchantEnglishName = merchantShort.englishName,
            addons = null,
            brandId = null,
            mainCategoryId = mainCategoryId,
            productId = productId,
            productVertical = productVertical,
            hasBuyOneGetOne = hasBuyOneGetOne,
            productOrderLimit = productOrderLimit,
            marketplaceMainCategories = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories
        )
    }
}
