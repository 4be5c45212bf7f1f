/*
 * Turns the given product alerts into a changes spec via the view model's mapper, then emits
 * ToValvabexChanges navigation carrying that spec.
 */
package com.obnerel.albevo.valvabex.presentation

import app.productalert.ProductAlert
import com.calleria.utils.navigation.emitNavigation

internal suspend fun ValvabexViewModel.emitCartChangesUpdates(alerts: List<ProductAlert>) {
    val spec = valvabexChangesSpecMapper.mapChanges(alerts)
    emitNavigation(ValvabexNavigation.ToValvabexChanges(spec))
}
