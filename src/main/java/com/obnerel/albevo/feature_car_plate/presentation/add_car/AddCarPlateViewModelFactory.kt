package com.obnerel.albevo.feature_car_plate.presentation.add_car

import com.calleria.utils.ViewModelCreator

/** Creates AddCarPlateViewModel through the shared ViewModelCreator contract. */
interface AddCarPlateViewModelFactory : ViewModelCreator<AddCarPlateViewModel>
