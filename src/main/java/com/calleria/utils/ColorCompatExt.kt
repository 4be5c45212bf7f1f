package com.calleria.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/** A colour resource resolved against this context's theme (the callers' `getColorCompat(R.color.x)`). */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextColors.getColorCompat(this, colorRes)

fun Fragment.getColorCompat(@ColorRes colorRes: Int): Int = requireContext().getColorCompat(colorRes)
