/*
 * Suspends to ask featureManager for ValvabexChangesState and returns its isEnabled property.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.ValvabexChangesState

internal suspend fun ValvabexViewModel.isValvabexChangesEnabled(): Boolean = featureManager
    .getFeature(ValvabexChangesState::class.java)
    .isEnabled
