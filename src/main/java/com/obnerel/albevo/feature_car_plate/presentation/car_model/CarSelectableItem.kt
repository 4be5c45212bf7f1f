/*
 * One selectable model or color entry with three names and a custom flag, made Parcelable through
 * Parcelize.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarSelectableItem(
    val name: String,
    val nameEn: String,
    val nameAr: String,
    val isCustom: Boolean = false
) : Parcelable
