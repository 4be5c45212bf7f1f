/*
 * Suspends to ask featureManager for ValvabexBannerState and returns its isEnabled property.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.ValvabexBannerState

internal suspend fun ValvabexViewModel.isValvabexBannerEnabled(): Boolean = featureManager
    .getFeature(ValvabexBannerState::class.java)
    .isEnabled
