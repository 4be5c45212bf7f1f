/*
 * Requires callers to supply the coreComponent this feature depends on.
 */
package com.calleria.credit_card.di

import app.creditcard2.AppSettings as CoreComponent

interface CreditCardDependencies {
    val coreComponent: CoreComponent
}
