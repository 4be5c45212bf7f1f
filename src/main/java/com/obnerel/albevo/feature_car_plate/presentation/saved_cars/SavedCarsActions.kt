/*
 * Callbacks for adding a new car and for selecting or deleting a given car.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import app.car.details.CarDetails

interface SavedCarsActions {
    fun onAddCarClicked()
    fun onCarSelected(carDetails: CarDetails)
    fun onCarDeleted(carDetails: CarDetails)
}
