package com.albevo.uicompose.widgets.problem

/**
 * Size of the icon in the problem widget
 */
enum class IconSize(val size: Int) {
    /**
     * Default size
     */
    NORMAL(-1),

    /**
     * Bigger than normal [NORMAL]
     */
    BIG(104)
}
