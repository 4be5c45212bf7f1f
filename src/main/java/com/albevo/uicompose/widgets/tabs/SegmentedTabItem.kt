package com.albevo.uicompose.widgets.tabs

import com.calleria.ui.ResourceHolder

/**
 * Tab item
 * @property text on tab
 * @property iconRes icon on tab
 */
data class SegmentedTabItem(
    val text: ResourceHolder<CharSequence>,
    val iconRes: Any? = null
)
