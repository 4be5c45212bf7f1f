package com.albevo.core.ui_kit.cells.set_15

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

/**
 * Icon tints are optional; null draws the icon with Color.Unspecified.
 */
data class Set15Item(
    override val title: ResourceHolder<CharSequence>,
    val iconRes: Int,
    val iconTint: Int? = null,
    val endIconRes: Int,
    val endIconTint: Int? = null,
) : CellMarker {

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; the private setter keeps
     * it true unless changed inside this class.
     */
    var enabled: Boolean = true
        private set
}
