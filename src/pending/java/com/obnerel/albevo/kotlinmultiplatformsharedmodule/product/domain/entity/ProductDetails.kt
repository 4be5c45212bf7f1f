/*
 * Holds the full details of one product and derives from them a ProductData menu record on demand.
 * The record copies the price, category, image, stock and merchant fields, and takes the merchant
 * id and both merchant names from the nested MerchantShort.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantShort

/**
 * Since this is a data class, equals, hashCode, toString and copy use only the constructor
 * properties. The lazy menu record in the body is left out of all of them, and each copy builds
 * its own record when it is first read.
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
    val additionalData: List<AdditionalData2>?,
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
    // Menu representation of this product, built on first access
    private val _menuData by lazy {
        // Built once, on the first read, from property values fixed at construction, and later
        // reads return the same instance. menuId is always 0 and imageUrlSmall is always null
        // here, and marketplaceMainCategories goes into mainSubcategoryList.
        ProductData(
            id = id,
            productName = name,
            productNameEn = englishName,
            description = description,
            price = price,
            priceOld = priceOld,
            minPrice = minPrice,
            basePrice = basePrice,
            discount = discount,
            categoryId = categoryId,
            menuId = 0,
            productImage = images,
            merchantId = merchantId,
            promoted = promoted,
            additionalRequired = additionalRequired,
            stockQuantity = stockCount,
            shortMerchantLocation = merchantShort.id,
            shortMerchantNameAr = merchantShort.nameAr,
            shortMerchantName = merchantShort.name,
            imageUrlSmall = null,
            mainCategoryId = mainCategoryId,
            productId = productId,
            productVertical = productVertical,
            hasBuyOneGetOne = hasBuyOneGetOne,
            productOrderLimit = productOrderLimit,
            mainSubcategoryList = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories
        )
    }
}
