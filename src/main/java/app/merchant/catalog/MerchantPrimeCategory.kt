/*
 * Describes one page of merchants, each with its products, along with the paging position in
 * currentPage and lastPage.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant

data class MerchantPrimeCategory(
    val lastPage: Int,
    val currentPage: Int,
    val data: List<Data>
) {
    /**
     * totalProducts is stored on its own, so it need not equal products.size.
     */
    data class Data(
        val merchantInfo: Merchant,
        val totalProducts: Int,
        val products: List<MerchantPrimeProduct>
    )
}
