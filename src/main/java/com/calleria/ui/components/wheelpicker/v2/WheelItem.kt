/*
 * A single wheel entry; it adds nothing beyond the inherited label.
 */
package com.calleria.ui.components.wheelpicker.v2

interface WheelItem : LabeledItem
