/*
 * Declares the injection entry points for the car plate screens: a Factory builds the component
 * from a CarPlateDependencies instance, and each screen fragment is passed to its own inject
 * method before its injected fields are read.
 */
package com.obnerel.albevo.feature_car_plate.di

import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateFragment
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsFragment
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelFragment
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsFragment

interface CarPlateComponent {

    fun injectSavedCars(fragment: SavedCarsFragment)

    fun injectCarDetails(fragment: CarDetailsFragment)

    fun injectAddCarPlate(fragment: AddCarPlateFragment)

    fun injectAddCarModel(fragment: AddCarModelFragment)

    interface Factory {
        fun create(
            deps: CarPlateDependencies
        ): CarPlateComponent
    }
}
