/*
 * Lets a host supply a CarDetailsViewModel through the ViewModelCreator contract.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details

import com.calleria.utils.ViewModelCreator

interface CarDetailsViewModelOwner : ViewModelCreator<CarDetailsViewModel>
