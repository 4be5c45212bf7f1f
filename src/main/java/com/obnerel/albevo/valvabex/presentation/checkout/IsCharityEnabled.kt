/*
 * Suspends to read the ValvabexCharityState feature and returns its isEnabled property.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ValvabexCharityState

suspend fun FeatureManager.isCharityEnabled(): Boolean =
    getFeature(clazz = ValvabexCharityState::class.java).isEnabled
