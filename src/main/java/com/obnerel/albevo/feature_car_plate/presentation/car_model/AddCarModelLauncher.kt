/*
 * Parcelable navigation argument that tells the add screen whether it picks a colour or a model,
 * and which item starts selected.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AddCarModelLauncher(
    val type: Type,
    val selectedItem: CarSelectableItem? = null,
) : Parcelable {
    sealed interface Type : Parcelable {

        @Parcelize
        data object Color : Type

        @Parcelize
        data object Model: Type
    }
}
