/*
 * Suspends to ask featureManager for MultivoucherValue and returns its enabled flag.
 */
package com.obnerel.albevo.valvabex.presentation

import app.featureflags3.MultivoucherValue

internal suspend fun ValvabexViewModel.isMultivoucherEnabled(): Boolean = featureManager
    .getFeature(MultivoucherValue::class.java)
    .isEnabled()
