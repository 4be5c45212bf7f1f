package com.albevo.feature_merchants_map.presentation

import com.albevo.feature_merchants_map.presentation.map.MapBottomState

class MapBottomActualStateLambda {

    // A selected food court replaces the bottom state unless a merchant is selected.
    suspend operator fun invoke(state: MapBottomState, foodCourtInfo: EvviNoItem.FoodCourtInfo?): MapBottomState {
        return when {
            // MerchantSelected wins over a food court; with no food court info the incoming state
            // passes through unchanged.
            foodCourtInfo != null && state !is MapBottomState.MerchantSelected -> MapBottomState.FoodCourtSelected(foodCourtInfo)
            else -> state
        }
    }
}
