/*
 * Maps numeric card type ids to card kinds and their display strings; fromTypeId returns null for
 * any unmatched id.
 */
package com.calleria.credit_card.presentation.saved.adapters

import res.StringIds

enum class PAYMENT_CARD(val typeId: Int, val resStringId: Int) {
    CREDIT_CARD(1, StringIds.creditCard),
    DEBIT(2, StringIds.debitCard);

    companion object {
        fun fromTypeId(typeId: Int): PAYMENT_CARD? {
            return values().firstOrNull { it.typeId == typeId }
        }
    }
}
