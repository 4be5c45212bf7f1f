/*
 * Callback for a wheel selection, giving the list, an index, the item and a position.
 */
package com.calleria.ui.components.wheelpicker.v2

fun interface OnItemSelectedListener {
    fun onItemSelected(
        wheelItemList: WheelItemList,
        index: Int,
        item: WheelItem,
        position: Int
    )
}
