/*
 * Carries the cutlery dialog's optional starting count and count limit.
 */
package com.calleria.cart.presentation.cart.cutlery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CutlerySetLauncher(val initialCount: Int?, val maxCount: Int) : Parcelable
