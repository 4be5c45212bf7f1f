package com.calleria.ui.components.expandable_grid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The small coloured tag drawn on a grid tile: its text and the colours (as "#RRGGBB" strings the
 * server sends) of the text and of the tag behind it.
 */
@Parcelize
data class Label(
    val backgroundColor: String,
    val textColor: String,
    val text: String,
) : Parcelable
