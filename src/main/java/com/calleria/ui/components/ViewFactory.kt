/*
 * Contract for building item views inside a parent, with a selection callback, and for recycling
 * them.
 */
package com.calleria.ui.components

import android.view.View
import android.view.ViewGroup

interface ViewFactory {
    fun createView(
        parent: ViewGroup,
        cache: ViewFactory,
        layoutRes: Int,
        position: Int,
        onSelected: () -> Unit,
    ): View

    fun recycle(view: View)
}
