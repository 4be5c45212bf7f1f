package com.obnerel.albevo.valvabex.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ValvabexPricingV2State
import kotlinx.coroutines.CoroutineScope

/**
 * Feature check for valvabex pricing v2, same shape as the banner check so either can be passed
 * as a predicate.
 */
internal class ValvabexPricingV2EnabledCheck(
    private val featureManager: FeatureManager,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * Ignores the scope and reads the flag state fresh on every call, so toggles are picked up.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        featureManager.getFeature(ValvabexPricingV2State::class.java).isEnabled()
}
