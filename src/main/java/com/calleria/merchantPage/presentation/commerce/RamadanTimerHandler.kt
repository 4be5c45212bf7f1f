/*
 * The import alias renames the header state type, and the suspending callback forwards each value
 * to the fragment's updateHeaderInfo.
 */
package com.calleria.merchantPage.presentation.commerce

import app.ramadan.ui.RamadanHeaderState as RamadanTimerState

private fun ramadanTimerHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (RamadanTimerState) -> Unit =
    { ramadanState -> fragment.updateHeaderInfo(ramadanState) }
