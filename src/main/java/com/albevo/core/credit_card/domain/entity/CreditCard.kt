/*
 * Holds one saved card's details and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must write and read the fields in exactly
 * the same order and types. Reordering or adding a field on only one side shifts every later read.
 * The nullable label is preceded by a 0/1 presence flag, and booleans travel as 1/0 ints.
 */
package com.albevo.core.credit_card.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.albevo.core.credit_card.data.entity.CreditCardLabel

data class CreditCard(
    val id: Int,
    val customerId: Int,
    val number: String,
    val month: String, val year: String,
    val type: Int,
    val createdAt: String, val updatedAt: String,
    val token: String, val firstName: String, val lastName: String,
    val label: CreditCardLabel?,
    val authenticationToken: String?,
    val veResEnrolled: String?,
    val secureId: String?,
    val securityCode: String?,
    val expiryToken: String?,
    val is3DS: Boolean,
    val isNeedVerification: Boolean,
) : Parcelable {

    /**
     * Elvis binds tighter than ||, so this is true when verification is needed or the token is
     * null or empty. For example, with isNeedVerification false and token "abc", it is false.
     */
    val isVerificationSatisfied: Boolean get() = isNeedVerification || authenticationToken?.isEmpty() ?: true


    /**
     * Reads values in writeToParcel's order. The !! makes a null where a non-null string was
     * expected throw instead of building a card.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CreditCardLabel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(customerId)
        parcel.writeString(number)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeInt(type)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(token)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The flag lets the reader know whether label data follows.
        if (label == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            label.writeToParcel(parcel, flags)
        }
        parcel.writeString(authenticationToken)
        parcel.writeString(veResEnrolled)
        parcel.writeString(secureId)
        parcel.writeString(securityCode)
        parcel.writeString(expiryToken)
        parcel.writeInt(if (is3DS) 1 else 0)
        parcel.writeInt(if (isNeedVerification) 1 else 0)
    }

    /**
     * Android looks this creator up by the name CREATOR to rebuild cards from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }

}
