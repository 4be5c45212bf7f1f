/*
 * A ViewModelCreator typed to SavedCarsViewModel for the saved-cars screen.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import com.calleria.utils.ViewModelCreator

interface SavedCarsViewModelProvider : ViewModelCreator<SavedCarsViewModel>
