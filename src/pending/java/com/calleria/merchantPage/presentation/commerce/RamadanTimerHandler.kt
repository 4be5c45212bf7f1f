package com.calleria.merchantPage.presentation.commerce

import com.calleria.domain.entity.RamadanTimerState

/**
 * Suspending, so it must be invoked from a coroutine scope.
 */
private fun ramadanTimerHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (RamadanTimerState) -> Unit =
    { ramadanState -> fragment.updateRamadanTimer(ramadanState) }
