package com.calleria.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/** A colour resource resolved against this context's theme (the callers' `getColorCompat(R.color.x)`). */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextColors.getColorCompat(this, colorRes)

fun Fragment.getColorCompat(@ColorRes colorRes: Int): Int = requireContext().getColorCompat(colorRes)

/** The colour an attribute (or colour id) resolves to in this context's theme. */
@ColorInt
fun Context.resolveColor(id: Int): Int = ContextColors.resolveColor(this, id)
