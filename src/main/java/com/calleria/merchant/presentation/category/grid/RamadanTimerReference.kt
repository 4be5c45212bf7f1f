/*
 * Suspending relay that hands each RamadanHeaderState, aliased RamadanTimerState, unchanged to the
 * fragment's updateRamadanTimer.
 */
package com.calleria.merchant.presentation.category.grid

import app.ramadan.ui.RamadanHeaderState as RamadanTimerState

internal class RamadanTimerReference(
  private val receiver: BaseGridMerchantCategoryFragment,
) {
    suspend fun forward(state: RamadanTimerState) {
        receiver.updateRamadanTimer(state)
    }
}
