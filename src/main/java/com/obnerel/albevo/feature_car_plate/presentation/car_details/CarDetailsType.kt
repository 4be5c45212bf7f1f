package com.obnerel.albevo.feature_car_plate.presentation.car_details

import android.os.Parcelable
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarSelectableItem
import kotlinx.parcelize.Parcelize

/** Add opens an empty form; Edit carries the saved car's values to prefill it. */
sealed interface CarDetailsType : Parcelable {

    @Parcelize
    class Add : CarDetailsType

    @Parcelize
    class Edit(
        val id: Int,
        val plateNumber: String,
        val plateName: String?,
        val colorItem: CarSelectableItem?,
        val modelItem: CarSelectableItem?,
    ) : CarDetailsType
}
