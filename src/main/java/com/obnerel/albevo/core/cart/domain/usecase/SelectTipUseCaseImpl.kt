package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.PreorderTip

class SelectTipUseCaseImpl: CartSummaryUseCase {

    override fun processSelectTip(
        tips: List<PreorderTip>,
        selectedValue: Int,
        verticalTipValue: Int
    ): List<PreorderTip> {
        // Set when any preset tip's value equals selectedValue, and decides how the custom tip is
        // treated.
        var selected = false
        // Mark the tip matching the selected value
        val mutableTips = tips.map { tip ->
            if (!tip.isCustom && tip.value == selectedValue) {
                selected = true
                tip.copy(
                    isSelected = true
                )
            } else {
                tip.copy(isSelected = false)
            }
        }.toMutableList()

        // The custom tip is reset when a preset matched, otherwise it takes the selected value
        val customIndex = mutableTips.indexOfFirst { it.isCustom }
        // Example: presets 5 and 10 with selectedValue 10 select preset 10 and reset custom to 0.
        // A selectedValue of 7 gives custom the value 7, selected. With no custom tip, an
        // unmatched value selects nothing.
        if (customIndex >= 0) {
            mutableTips[customIndex] =
                if (selected) {
                    mutableTips[customIndex].copy(
                        value = 0,
                        isSelected = false
                    )
                }
                else {
                    mutableTips[customIndex].copy(
                        value = selectedValue,
                        isSelected = true
                    )
                }
        }
        return mutableTips
    }
}
