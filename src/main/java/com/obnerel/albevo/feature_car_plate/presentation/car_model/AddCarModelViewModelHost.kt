/*
 * Marks a component that can create the AddCarModelViewModel.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import com.calleria.utils.ViewModelCreator

public interface AddCarModelViewModelHost : ViewModelCreator<AddCarModelViewModel>
