/*
 * Suspends to ask featureManager for ValvabexPricingV2State and returns whether it is enabled.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.ValvabexPricingV2State

internal suspend fun ValvabexViewModel.isValvabexPricingV2Enabled(): Boolean = featureManager
    .getFeature(ValvabexPricingV2State::class.java)
    .isEnabled()
