/*
 * Pairs a saved car's details with the UI cell model that renders it.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import app.car.details.CarDetails
import com.albevo.core.ui_kit.cells.set_7_1.Set7th1Item

data class SavedCarItem(
    val carDetails: CarDetails,
    val uiItem: Set7th1Item,
)
