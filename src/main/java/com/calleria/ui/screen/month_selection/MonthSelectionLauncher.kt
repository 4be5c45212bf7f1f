/*
 * Parcelable year and month passed as the picker's navigation argument.
 */
package com.calleria.ui.screen.month_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthSelectionLauncher(
    val year: Int,
    val month: Int,
) : Parcelable
