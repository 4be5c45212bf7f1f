/*
 * Holds what one 6.2 cell shows; caption and imageUrl may be null, and the top divider is off by
 * default.
 */
package com.albevo.core.ui_kit.cells.set_6_2

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set6th2Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val imageUrl: String?,
    val endIconRes: Int,
    override val showTopDivider: Boolean = false,
) : CellMarker
