/*
 * Chip style variants, selected by ordinal from a styled attribute.
 */
package com.calleria.ui.components

enum class DiscountStyle {
    BIG,
    SMALL,
    COMPACT
}
