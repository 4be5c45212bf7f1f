/*
 * Pairs a merchant with a list of products and a total count held apart from the list, so it need
 * not equal products.size.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

data class FoodCourtMerchantData(
    val merchantInfo: Merchant,
    val products: List<ProductData>,
    val totalProductsCount: Int,
)
