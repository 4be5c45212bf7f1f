/*
 * Holds a phone number with its primary flag, title and subtitle, parcelled by hand as four fields
 * in a fixed order.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class Consultation(val phone: String, val primary: Boolean, val title: String, val subtitle: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        // The Boolean goes as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (primary) 1 else 0)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    object ConsultationCreator : Parcelable.Creator<Consultation> {
        /**
         * Arguments are evaluated left to right, matching the write order phone, primary, title,
         * subtitle, so reordering them would misread fields.
         */
        override fun createFromParcel(parcel: Parcel): Consultation = Consultation(parcel.readString()!!,
            parcel.readInt() != 0, parcel.readString()!!,
            parcel.readString()!!)

        override fun newArray(size: Int): Array<Consultation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ConsultationCreator
    }
}
