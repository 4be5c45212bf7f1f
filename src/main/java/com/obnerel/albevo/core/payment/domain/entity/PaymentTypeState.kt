/*
 * Records whether one payment method is allowed and, optionally, why it is restricted, and parcels
 * that pair. The layout is an allow int, then a presence int, then the reason's enum name when
 * present. AllowedPaymentTypes writes several of these back to back, so any change here shifts
 * every later field it reads.
 */
package com.obnerel.albevo.core.payment.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PaymentTypeState(
    val isAllowed: Boolean,
    val restrictionReasonType: PaymentRestrictionReasonType? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAllowed) 1 else 0)
        // For example, (false, AMOUNT_IS_EXCEEDED) writes 0, then 1, then the string
        // AMOUNT_IS_EXCEEDED, while (true, null) writes just 1, 0.
        if (restrictionReasonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(restrictionReasonType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentTypeStateCreator : Parcelable.Creator<PaymentTypeState> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeState {
            return PaymentTypeState(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PaymentRestrictionReasonType.valueOf(
                    parcel.readString()!!
                ),
            )
        }

        override fun newArray(size: Int): Array<PaymentTypeState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTypeState> = PaymentTypeStateCreator()
    }
}
