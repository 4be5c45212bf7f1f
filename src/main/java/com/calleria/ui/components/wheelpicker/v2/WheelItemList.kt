/*
 * A labeled group holding the WheelItem entries it offers.
 */
package com.calleria.ui.components.wheelpicker.v2

interface WheelItemList : LabeledItem {
    val items: List<WheelItem>
}
