/*
 * Screen state. A fresh instance has no items and isLoading set to true.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

data class SavedCarsState(
    val items: List<SavedCarItem> = emptyList(),
    val isLoading: Boolean = true,
)
