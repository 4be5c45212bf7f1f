package merchantmodel

import app.fee.PopularBrand
import app.merchant.catalog.MerchantPopularProduct
import merchant.mapping.ProductViewTypeMapper

/** The shared module's popular merchant as the category screen's brand, field for field. */
fun MerchantPopularProduct.toPopularBrand(): PopularBrand = PopularBrand(
    merchantId, imageUrl, imageUrlHeader, estimatedDeliveryTimeValue, estimatedDeliveryTimeUnit, name,
    ProductViewTypeMapper.map(productView), englishName, mainCategoryId, urlFriendlyName, branchId
)
