/*
 * Holds checkout data as an optional address and an optional gift section; EMPTY supplies neither.
 */
package com.calleria.core.merchant.ui

import com.calleria.store.Address

class CheckoutState(
    val address: Address? = null,
    val giftSection: GiftSectionState?
) {

    companion object {
        val EMPTY = CheckoutState(null, null)
    }
}
