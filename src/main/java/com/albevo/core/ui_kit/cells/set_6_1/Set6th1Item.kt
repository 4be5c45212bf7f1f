/*
 * Holds one cell's title, optional caption, icon resources and divider flag as an immutable value;
 * both typealiases describe callbacks that get this item back.
 */
package com.albevo.core.ui_kit.cells.set_6_1

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellMarker

typealias Set6th1ItemClick = (Set6th1Item) -> Unit
typealias Set6th1ItemLongClick = (Set6th1Item) -> Unit

/**
 * Value equality covers every field, so changing any resource id makes a different item.
 */
data class Set6th1Item(
    override val title: ResourceHolder<CharSequence>,
    val caption: ResourceHolder<CharSequence>?,
    val iconRes: Int,
    val iconBackgroundRes: Int? = null,
    val iconResColor: Int? = null,
    val endIconRes: Int,
    override val showTopDivider: Boolean = false,
) : CellMarker
