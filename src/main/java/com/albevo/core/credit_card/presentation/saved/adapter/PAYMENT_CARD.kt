/*
 * Maps a numeric card type id to its label resource, and returns null for any id other than 1 or
 * 2.
 */
package com.albevo.core.credit_card.presentation.saved.adapter

import cardres.CardStrings

enum class PAYMENT_CARD(val typeId: Int, val resStringId: Int) {
    CREDIT_CARD(1, CardStrings.creditCard),
    DEBIT(2, CardStrings.debitCard);

    companion object {
        fun fromTypeId(typeId: Int): PAYMENT_CARD? {
            return entries.find { it.typeId == typeId}
        }
    }
}
