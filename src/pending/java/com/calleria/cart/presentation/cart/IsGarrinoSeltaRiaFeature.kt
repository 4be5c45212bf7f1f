package com.calleria.cart.presentation.cart

import featureflags3.SeltaRiaValue
import com.albevo.featuretoggle.FeatureManager

/**
 * Despite the "is" name, returns the SeltaRiaValue itself, not a boolean.
 */
suspend fun isGarrinoSeltaRiaFeature(featureManager: FeatureManager) = featureManager.getFeature(
    SeltaRiaValue::class.java
)
