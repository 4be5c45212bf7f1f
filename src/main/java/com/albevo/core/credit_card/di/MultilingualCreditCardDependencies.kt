package com.albevo.core.credit_card.di

/**
 * The card screens' dependencies (add, saved cards, verification) under the name the app
 * component uses beside the older credit-card feature's own CreditCardDependencies.
 */
typealias MultilingualCreditCardDependencies = CreditCardDependencies
