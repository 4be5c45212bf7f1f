/*
 * Models a Parcelable dialog condition as a free-delivery or default variant, each holding display
 * text and a start and end value.
 */
package com.calleria.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderInfoDialogCondition(
    open val text: String,
    open val start: Double,
    private val end: Double
) : Parcelable {

    @Parcelize
    data class FreeDelivery(
        override val text: String,
        override val start: Double,
        private val end: Double
    ) : OrderInfoDialogCondition(text, start, end)

    @Parcelize
    data class Default(
        override val text: String,
        override val start: Double,
        val end: Double
    ) : OrderInfoDialogCondition(text, start, end)
}
