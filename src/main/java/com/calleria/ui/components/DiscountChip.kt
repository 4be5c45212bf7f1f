/*
 * Pairs a discount type with the label text shown for it.
 */
package com.calleria.ui.components

data class DiscountChip(val discountType: DiscountType, val label: String)
