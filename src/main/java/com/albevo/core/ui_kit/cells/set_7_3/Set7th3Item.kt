/*
 * Data for a Set7th3 cell: resolvable title, icon resource, optional tint and top-divider flag.
 */
package com.albevo.core.ui_kit.cells.set_7_3

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

data class Set7th3Item(
    override val title: ResourceHolder<CharSequence>,
    val iconRes: Int,
    val iconTint: Int? = null,
    override val showTopDivider: Boolean = false
) : CellMarker
