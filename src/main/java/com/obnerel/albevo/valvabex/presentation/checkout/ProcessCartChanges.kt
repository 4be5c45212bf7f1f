/*
 * Turns the cart's product alerts into a changes spec through the view model's mapper, then emits
 * it as a navigation event holding that spec.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.calleria.utils.navigation.emitNavigation
import app.productalert.ProductAlert

internal suspend fun CheckoutValvabexViewModel.processCartChanges(
    list: List<ProductAlert>
) {
    val spec = valvabexChangesSpecMapper.mapChanges(list)
    emitNavigation(CheckoutChanges.SpecHolder(spec))
}
