package com.obnerel.albevo.valvabex.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ValvabexBannerState
import kotlinx.coroutines.CoroutineScope

/**
 * Feature check for the valvabex banner, usable wherever a suspend (CoroutineScope) -> Boolean
 * predicate is expected.
 */
internal class ValvabexBannerEnabledCheck(
    private val featureManager: FeatureManager,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * The scope argument is ignored; the answer comes only from the feature flag.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        featureManager.getFeature(ValvabexBannerState::class.java).isEnabled
}
