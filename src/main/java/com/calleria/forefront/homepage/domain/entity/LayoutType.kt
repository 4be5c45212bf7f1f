/*
 * Grid constants carry 3 or 4 as their value, and SLIDER carries null.
 */
package com.calleria.forefront.homepage.domain.entity

enum class LayoutType(val value: Int?) {
    GRID3(3),
    GRID4(4),
    SLIDER(null)
}
