/*
 * Suspends to ask featureManager for CalraRaOptionsState and returns its enabled flag.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.CalraRaOptionsState

internal suspend fun ValvabexViewModel.isCalraRaOptionsEnabled(): Boolean = featureManager
    .getFeature(CalraRaOptionsState::class.java)
    .isEnabled()
