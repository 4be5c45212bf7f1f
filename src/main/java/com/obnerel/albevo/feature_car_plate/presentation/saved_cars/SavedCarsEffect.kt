/*
 * Effects for the saved-cars screen. They show a message, go back, or open the car-details or
 * add-car-plate screen with the given launcher.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateLauncher
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsLauncher

sealed interface SavedCarsEffect {
    class ShowMessage(val message: ResourceHolder<CharSequence>) : SavedCarsEffect
    data object NavigateBack : SavedCarsEffect
    class OpenCarDetails(
        val launcher: CarDetailsLauncher,
        val finishOrigin: Boolean = false,
    ) : SavedCarsEffect

    class OpenAddCarPlate(
        val launcher: AddCarPlateLauncher,
        val finishOrigin: Boolean = false,
    ) : SavedCarsEffect
}
