/*
 * Describes one label: its text as a ResourceHolder, a Type that selects its colour scheme, and an
 * optional icon.
 */
package com.albevo.core.ui_kit.label

import app.ui.icon.IconItem
import com.calleria.ui.ResourceHolder

data class LabelComponentItem(
    val text: ResourceHolder<CharSequence>,
    val type: Type,
    val iconItem: IconItem? = null
) {
    enum class Type {
        SUCCESS,
        ATTENTION,
        FREE_DELIVERY,
        DATE,
        WARNING,
        TIME,
        ERROR
    }
}
