/*
 * Data for one Set7th2Cell: the title, an optional caption, the icon drawable id, an optional tint
 * color resource and the top-divider flag.
 */
package com.albevo.core.ui_kit.cells.set_7_2

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set7th2Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val iconRes: Int,
    val iconTint: Int? = null,
    override val showTopDivider: Boolean = false
) : CellMarker
