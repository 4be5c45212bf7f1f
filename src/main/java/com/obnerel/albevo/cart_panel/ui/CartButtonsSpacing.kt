/*
 * Three spacing values computed once, on first use, through dpToPxInt.
 */
package com.obnerel.albevo.cart_panel.ui

import com.calleria.utils.dpToPxInt

object CartButtonsSpacing {
    val largeSpacing = 16.dpToPxInt()
    val smallSpacing = 8.dpToPxInt()
    val mediumSpacing = 12.dpToPxInt()
}
