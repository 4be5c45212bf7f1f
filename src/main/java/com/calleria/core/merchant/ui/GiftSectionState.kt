/*
 * Describes a gift option's badge flag, checked flag and optional recipient details.
 */
package com.calleria.core.merchant.ui

import com.albevo.core.ui_kit.base.checkable.CheckableState

data class GiftSectionState(
    val showNewBadge: Boolean = false,
    val isChecked: Boolean = false,
    val details: Details? = null
) {

    /**
     * Built once per instance from isChecked. Since copy() runs the constructor again, it follows
     * the flag after each copy.
     */
    val checkable = CheckableState(isChecked = isChecked)

    data class Details(val giftTo: String, val wish: String)
}
