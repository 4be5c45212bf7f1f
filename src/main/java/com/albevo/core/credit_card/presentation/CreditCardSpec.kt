/*
 * Carries the add-card screen's mode flags and an optional card across Android component
 * boundaries, writing them to a Parcel as ints plus a nested card and reading them back in the
 * same order.
 */
package com.albevo.core.credit_card.presentation

import android.os.Parcel
import android.os.Parcelable
import com.albevo.core.credit_card.domain.entity.CreditCard

data class CreditCardSpec(
    val isSelectCardMode: Boolean,
    val creditCard: CreditCard? = null,
    val isVerify: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the middle int is a presence
     * flag, so a 0 yields a null card and no card data is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CreditCard.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isSelectCardMode) 1 else 0)
        if(creditCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditCard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(isVerify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardSpec> {
        override fun createFromParcel(parcel: Parcel): CreditCardSpec {
            return CreditCardSpec(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardSpec?> {
            return arrayOfNulls(size)
        }
    }
}
