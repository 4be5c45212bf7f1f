/*
 * Contract for anything the wheel picker shows: a text label.
 */
package com.calleria.ui.components.wheelpicker.v2

interface LabeledItem {
    val label: String
}
