/*
 * Builds NavDirections that leave the saved-cars screen for add-car-plate or car details. Each one
 * passes the given launcher as the destination's argument through CarDirections.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import androidx.navigation.NavDirections
import app.car.navigation.CarDirections
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsLauncher

/**
 * The private, empty constructor leaves only the companion functions usable.
 */
class SavedCarsNavigation private constructor(

) {

    companion object {
        fun addCarPlateRoute(
            launcher: AddCarPlateLauncher,
        ): NavDirections {
            return CarDirections.actionToAddCarPlateFragment(launcher = launcher)
        }

        fun carDetailsRoute(
            launcher: CarDetailsLauncher,
        ): NavDirections {
            return CarDirections.actionToCarDetailsFragment(launcher = launcher)
        }
    }
}
