/*
 * Suspends to fetch TaldeTecImprovementsState and returns its isEnabled property, read without a
 * call.
 */
package com.calleria.cart.presentation.cart

import app.featureflags3.TaldeTecImprovementsState
import com.albevo.featuretoggle.FeatureManager

suspend fun isTaldeTecImprovementsEnabledFeature(featureManager: FeatureManager) = featureManager.getFeature(
    TaldeTecImprovementsState::class.java
).isEnabled
