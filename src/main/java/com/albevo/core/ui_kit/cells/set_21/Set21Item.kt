/*
 * Describes one Set21 cell for Set21Component. Equality, hashing and toString are hand-written
 * over all six constructor properties. Two items built from equal values are therefore
 * interchangeable.
 */
package com.albevo.core.ui_kit.cells.set_21

import tokens.ChipColorTokens

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

class Set21Item(
    override val title: ResourceHolder<CharSequence>,
    val value: ResourceHolder<CharSequence>,
    val hasSpacing: Boolean,
    val size: Size,
    val textColorRes: Int = ChipColorTokens.textDefault,
    override val showTopDivider: Boolean = false
) : CellMarker {

    /**
     * Size only picks the text style in Set21Composables, where XXXS is the one size that uses
     * caption rather than body typography.
     */
    enum class Size { L, M, S, XXXS }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Set21Item) return false

        // Title and value compare through ResourceHolder's own equals. Whether two holders of the
        // same text match depends on that class.
        return title == other.title &&
                value == other.value &&
                hasSpacing == other.hasSpacing &&
                size == other.size &&
                textColorRes == other.textColorRes &&
                showTopDivider == other.showTopDivider
    }

    /**
     * Every field in equals feeds the hash, in the same order, combined with the usual multiplier
     * of 31. Equal items therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + hasSpacing.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + textColorRes.hashCode()
        result = 31 * result + showTopDivider.hashCode()
        return result
    }

    /**
     * Prints the holders as-is rather than resolved strings.
     */
    override fun toString(): String =
        "Set21Item(title=$title, value=$value, hasSpacing=$hasSpacing, size=$size, " +
                "textColorRes=$textColorRes, showTopDivider=$showTopDivider)"
}
