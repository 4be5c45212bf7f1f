/*
 * Single-method functional interface taking a View, so a lambda can implement it.
 */
package com.skydoves.balloon

import android.view.View

fun interface x_2 {
    fun a(view: View)
}
