/*
 * Suspends to ask featureManager for GarneLioState and returns its enabled flag.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.GarneLioState

internal suspend fun ValvabexViewModel.isGarneLioEnabled(): Boolean = featureManager
    .getFeature(GarneLioState::class.java)
    .isEnabled()
