package com.calleria.cart.presentation.cart

import app.featureflags3.GarrinoSeltaRiaValue
import com.albevo.featuretoggle.FeatureManager

/**
 * Despite the "is" name, returns the SeltaRiaValue itself, not a boolean.
 */
suspend fun isGarrinoSeltaRiaFeature(featureManager: FeatureManager) = featureManager.getFeature(
    GarrinoSeltaRiaValue::class.java
)
