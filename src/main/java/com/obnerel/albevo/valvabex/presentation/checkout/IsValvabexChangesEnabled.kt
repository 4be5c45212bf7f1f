package com.obnerel.albevo.valvabex.presentation.checkout

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ValvabexChangesState

/**
 * Suspends while the valvabex changes flag is resolved.
 */
suspend fun FeatureManager.isValvabexChangesEnabled(): Boolean {
    return getFeature(clazz = ValvabexChangesState::class.java).isEnabled
}
