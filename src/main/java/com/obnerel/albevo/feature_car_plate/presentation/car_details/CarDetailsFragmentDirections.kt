/*
 * Routes the car-details screen to the add-model screen through the shared CarDirections helper,
 * passing the launcher unchanged.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import androidx.navigation.NavDirections
import app.car.navigation.CarDirections
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher

class CarDetailsFragmentDirections private constructor() {
  companion object {
    fun actionToAddCarModel(launcher: AddCarModelLauncher): NavDirections =
        CarDirections.actionToAddCarModelFragment(launcher)
  }
}
