package com.obnerel.albevo.feature_car_plate.presentation.add_car

import com.calleria.ui.ResourceHolder

/** The add/edit car plate form: which form it is, the typed values, the plate's error and the request in flight. */
data class AddCarPlateState(
    val isEdit: Boolean,
    val isCarsEmpty: Boolean,
    val plateNumber: String,
    val ownerName: String,
    val error: ResourceHolder<CharSequence>? = null,
    val isLoading: Boolean = false,
)
