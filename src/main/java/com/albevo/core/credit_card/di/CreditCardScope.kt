package com.albevo.core.credit_card.di

import javax.inject.Scope

/** One instance per CreditCardComponent (the saved-card, add-card and verification screens). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CreditCardScope
