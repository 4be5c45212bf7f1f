/*
 * Contract for rebuilding a tip list around a chosen value, with an optional vertical tip value
 * that defaults to zero.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.PreorderTip

/**
 * Handles tip selection.
 */
interface CartSummaryUseCase {
    fun processSelectTip(
        tipsList: List<PreorderTip>,
        selectedValue: Int,
        verticalTipValue: Int = 0
    ): List<PreorderTip>
}
