/*
 * Suspends to ask featureManager for ValvabexPersonalVouchersState and returns whether it is
 * enabled.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.ValvabexPersonalVouchersState

internal suspend fun ValvabexViewModel.isPersonalVouchersEnabled(): Boolean = featureManager
    .getFeature(ValvabexPersonalVouchersState::class.java)
    .isEnabled()
