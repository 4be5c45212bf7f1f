/*
 * Groups a list of MerchantPrimeProduct values under one title, compared by value.
 */
package app.merchant.catalog

data class MerchantBrimeDex(
    val title: String,
    val products: List<MerchantPrimeProduct>
)
