/*
 * Holds a chosen year and month, parcelable so it can travel in a Bundle.
 */
package com.calleria.ui.screen.month_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthSelectionResult(
    val year: Int,
    val month: Int,
) : Parcelable
