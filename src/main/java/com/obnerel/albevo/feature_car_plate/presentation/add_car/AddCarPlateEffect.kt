package com.obnerel.albevo.feature_car_plate.presentation.add_car

import com.calleria.ui.ResourceHolder

/** What the add/edit car plate form asks its screen to do. */
sealed interface AddCarPlateEffect {
    data object Close : AddCarPlateEffect
    data object NavigateToCars : AddCarPlateEffect
    class ConfirmDelete(val action: () -> Unit) : AddCarPlateEffect
    class ShowError(val holder: ResourceHolder<CharSequence>) : AddCarPlateEffect
}
