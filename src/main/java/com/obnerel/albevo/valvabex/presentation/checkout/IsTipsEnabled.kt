/*
 * Suspends to read the ValvabexTipsValue feature and returns whether it is enabled.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ValvabexTipsValue

suspend fun FeatureManager.isTipsEnabled(): Boolean =
    getFeature(clazz = ValvabexTipsValue::class.java).isEnabled()
