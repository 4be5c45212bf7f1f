/*
 * Pairs a store id with that store's merchant vertical.
 */
package app.cart

import com.calleria.store.MerchantVertical

class VerticalSelection(
    val storeId: Int,
    val merchantVertical: MerchantVertical
)
