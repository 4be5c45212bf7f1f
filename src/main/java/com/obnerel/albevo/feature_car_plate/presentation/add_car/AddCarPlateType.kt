/*
 * The form's mode, Parcelable so it can travel in arguments: a new plate, or an edit of one car
 * with its id, plate and optional owner.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AddCarPlateType : Parcelable {

    @Parcelize
    class Add : AddCarPlateType

    @Parcelize
    class Edit(val carId: Int, val plateNumber: String, val ownerName: String?) : AddCarPlateType
}
