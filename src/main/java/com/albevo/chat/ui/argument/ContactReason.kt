/*
 * Carries a pair of reason strings, reasonEng then reasonAr, across an Android Parcel, and the
 * CREATOR reads them back in the order they were written.
 */
package com.albevo.chat.ui.argument

import android.os.Parcel
import android.os.Parcelable

class ContactReason(private val reasonEng: String, private val reasonAr: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reasonEng)
        dest.writeString(reasonAr)
    }

    class ContactReasonCreator : Parcelable.Creator<ContactReason> {
        override fun createFromParcel(parcel: Parcel): ContactReason {
            // Both reads must stay in the order writeToParcel wrote them, and a missing string
            // makes !! throw a NullPointerException.
            return ContactReason(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactReason> = ContactReasonCreator()
    }
}
