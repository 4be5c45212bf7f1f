/*
 * Defines one-off events the car model screen reacts to: showing an error message, navigating
 * back, or delivering the save result with an optional selected item.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import com.calleria.ui.ResourceHolder

public sealed interface AddCarModelEvent {
    public data class ErrorHappened(
        public val message: ResourceHolder<CharSequence>,
    ) : AddCarModelEvent

    public data object NavigateBack : AddCarModelEvent

    public data class SendSaveResult(
        public val carModelItem: CarSelectableItem?,
    ) : AddCarModelEvent
}
