/*
 * Identifies the cart's merchant; the id may be null, and isPrime defaults to false.
 */
package app.cart

import com.calleria.domain.entity.MerchantKind

data class CartMerchantInfo(
    val cartMerchantId: Int?,
    val cartMerchantKind: MerchantKind,
    val isPrime: Boolean = false,
)
