/*
 * Carries a select-mode flag, an optional CreditCard and a verify flag through an Android Parcel.
 * The fields are written and read back in the same fixed order.
 */
package com.calleria.credit_card.presentation

import android.os.Parcel
import android.os.Parcelable
import com.calleria.credit_card.domain.entity.CreditCard
import kotlin.jvm.JvmField

data class CreditCardSpec(
    val isSelectCardMode: Boolean,
    val creditCard: CreditCard? = null,
    val isVerify: Boolean = false,
) : Parcelable {
    /**
     * A nonzero marker int means CreditCard data follows. Zero means null, and no card bytes are
     * read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { CreditCard.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelectCardMode) 1 else 0)
        // The apply block returns the card, so the elvis branch runs only when creditCard is null.
        creditCard?.apply {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isVerify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditCardSpec> {
            override fun createFromParcel(parcel: Parcel): CreditCardSpec {
                return CreditCardSpec(parcel)
            }

            override fun newArray(size: Int): Array<CreditCardSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
