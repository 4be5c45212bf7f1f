/*
 * Suspends to read the CalraRaOptionsState feature and reports whether it is enabled.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CalraRaOptionsState

suspend fun FeatureManager.isCalraRaOptionsEnabled(): Boolean =
    getFeature(clazz = CalraRaOptionsState::class.java).isEnabled()
