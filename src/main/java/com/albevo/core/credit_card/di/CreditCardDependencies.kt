/*
 * The host app implements these values and passes them in when the credit card component is
 * created.
 */
package com.albevo.core.credit_card.di

import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager
import app.creditcard2.AppSettings

interface CreditCardDependencies {
    val coreComponent: AppSettings

    val featureToggles: FeatureManager

    val store: UserStore
}
