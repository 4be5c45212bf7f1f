/*
 * Suspending helper that asks the feature manager for the NewProductCardFlagState feature by its
 * class.
 */
package com.calleria.cart.presentation.cart

import app.featureflags4.NewProductCardFlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun loadNewProductCardFlag(manager: FeatureManager): NewProductCardFlagState =
    manager.getFeature(NewProductCardFlagState::class.java)
