/*
 * Lists card kinds, each with its digit count, matching # display mask and CVV length.
 */
package com.albevo.core.credit_card.domain.entity

enum class CardType(val numberOfDigits: Int, val cardMask: String, val cvvLength: Int) {
    AMERICAN_EXPRESS(15, "#### #### #### ###", 4),
    OTHER(19, "#### #### #### #### ###", 3),
    QATARI_DEBIT_CARD(16, "#### #### #### ####", 3);
}
