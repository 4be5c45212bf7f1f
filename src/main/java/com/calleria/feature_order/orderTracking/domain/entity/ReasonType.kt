/*
 * A closed set of cancellation reason kinds; each is a Parcelable singleton object, so it can be
 * put into a Bundle.
 */
package com.calleria.feature_order.orderTracking.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReasonType : Parcelable {
    @Parcelize
    object AnotherReason : ReasonType()

    @Parcelize
    object WaitTooLong : ReasonType()

    @Parcelize
    object OrderMistake : ReasonType()

    @Parcelize
    object ChangeMind : ReasonType()
}
