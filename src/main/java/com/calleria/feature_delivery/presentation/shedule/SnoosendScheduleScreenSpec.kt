/*
 * Parcelable screen input: which day to load and an optional preset time label.
 */
package com.calleria.feature_delivery.presentation.shedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SnoosendScheduleScreenSpec(
    val dayIndex: Int,
    val selectedTime: String?,
): Parcelable
