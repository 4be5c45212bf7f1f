package com.calleria.credit_card.di

import core.CoreComponent

/**
 * The core component is the single supplied dependency for this feature.
 */
interface CreditCardDependencies {
    val coreComponent: CoreComponent
}
