/*
 * Suspends to fetch the ToggleStateDelta flag from the feature manager and returns only its
 * isEnabled field.
 */
package com.calleria.cart.presentation.cart

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ToggleStateDelta

internal suspend fun isCheckoutFeatureEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(ToggleStateDelta::class.java).isEnabled
