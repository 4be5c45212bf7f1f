/*
 * Declares a component, built from CreditCardDependencies through its Factory, that injects
 * CardsFragment.
 */
package com.calleria.credit_card.di

import com.calleria.credit_card.presentation.saved.CardsFragment

interface CreditCardComponent {
    fun inject(cardsFragment: CardsFragment)

    interface Factory {
        fun create(
            creditCardDependencies: CreditCardDependencies
        ): CreditCardComponent
    }
}
