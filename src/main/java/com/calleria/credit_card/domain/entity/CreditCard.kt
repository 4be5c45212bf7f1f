/*
 * Holds a stored card with its owner, expiry, tokens and 3-D Secure flags, and makes it
 * parcelable. writeToParcel and CREATOR share a strict field order. The nullable label is preceded
 * by a presence flag, and booleans are encoded as ints.
 */
package com.calleria.credit_card.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.credit_card.data.entity.CreditCardLabel

data class CreditCard(
    val id: Int,
    val customerId: Int,
    val number: String,
    val month: String,
    val year: String,
    val type: Int,
    val createdAt: String,
    val updatedAt: String,
    val token: String,
    val firstName: String,
    val lastName: String,
    val label: CreditCardLabel?,
    val authenticationToken: String?,
    val veResEnrolled: String?,
    val secureId: String?,
    val securityCode: String?,
    val expiryToken: String?,
    val is3DS: Boolean,
    val isNeedVerification: Boolean
) : Parcelable {
    /**
     * Writes follow constructor order so CREATOR can pass its reads by position. Adding a field
     * needs a matching write and read at the same position.
     */
    override fun writeToParcel(dest: Parcel, writeFlags: Int) {
        dest.writeInt(id)
        dest.writeInt(customerId)
        dest.writeString(number)
        dest.writeString(month)
        dest.writeString(year)
        dest.writeInt(type)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(token)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // A flag of 0 means no label follows. A flag of 1 means the label's name string follows,
        // and the reader checks the flag before calling CreditCardLabel.CREATOR.
        if (label == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            label.writeToParcel(dest, writeFlags)
        }
        // These nullable strings are written as they are, since Parcel.writeString accepts null
        // and readString returns it.
        dest.writeString(authenticationToken)
        dest.writeString(veResEnrolled)
        dest.writeString(secureId)
        dest.writeString(securityCode)
        dest.writeString(expiryToken)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (is3DS) 1 else 0)
        dest.writeInt(if (isNeedVerification) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = CreditCardCreator()

        class CreditCardCreator : Parcelable.Creator<CreditCard> {
            override fun createFromParcel(parcel: Parcel): CreditCard {
                // The non-null string properties are read with assertions, so a null there fails.
                // The five nullable strings after the label are read without assertions.
                return CreditCard(
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    if (parcel.readInt() == 0) null else CreditCardLabel.CREATOR.createFromParcel(parcel),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CreditCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
