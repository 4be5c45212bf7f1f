/*
 * Holds one page of results, each Data pairing a Merchant with its PrimeProduct list and a
 * separate totalProducts count.
 */
package app.fee

import com.calleria.core.merchant.entity.Merchant

data class PrimeCategory(
    val lastPage: Int,
    val currentPage: Int,
    val data: List<Data>
) {
    data class Data(
        val merchantInfo: Merchant,
        val totalProducts: Int,
        val products: List<PrimeProduct>

    )
}
