/*
 * Looks up the FlagStateZero feature on the receiving FeatureManager and returns whether it is
 * enabled.
 */
package com.calleria.merchant.presentation.category

import app.featureflags3.FlagStateZero
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.isSynchronizeFeatureEnabled(): Boolean {
    return getFeature(FlagStateZero::class.java).isEnabled()
}
