/*
 * Holds the data for one Set12Component cell. A null caption2 hides the third text line and pins
 * both icons to the top.
 */
package com.albevo.core.ui_kit.cells.set_12

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set12Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>,
    val caption2: ResourceHolder<CharSequence>?,
    val iconRes: Int,
    val iconTint: Int? = null,
    val endIconRes: Int,
    val endIconTint: Int? = null,
    override val showTopDivider: Boolean = false
) : CellMarker
