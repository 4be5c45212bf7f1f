/*
 * Suspending shortcut that asks the feature manager whether the GarrinoSeltaRiaValue feature is
 * enabled.
 */
package com.albevo.feature.charizard

import app.featureflags3.GarrinoSeltaRiaValue
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.isGarrinoSeltaRiaEnabled() =
  getFeature(GarrinoSeltaRiaValue::class.java).isEnabled()
