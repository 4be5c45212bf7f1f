/*
 * Kinds of saved address, each with a numeric code. A value travels in a Parcel as its constant
 * name.
 */
package com.calleria.feature_delivery.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class AddressTypeLabel(val typeNumber: Int): Parcelable {
    HOME(0),
    OFFICE(1),
    CUSTOM(2),
    LAST(3),
    CHARITY(4);
    companion object {
        /**
         * Searches the constants in a linear scan and returns null for a code with no entry, such
         * as 5.
         */
        fun findByTypeNumber(typeNumber: Int): AddressTypeLabel? {
            return values().find { it.typeNumber == typeNumber }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddressTypeLabel> = AddressTypeLabelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the name, not typeNumber, so restoring needs a constant with that exact name to
        // exist.
        dest.writeString(name)
    }

    class AddressTypeLabelCreator : Parcelable.Creator<AddressTypeLabel> {
        override fun createFromParcel(parcel: Parcel): AddressTypeLabel {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws when
            // the string is null.
            return AddressTypeLabel.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddressTypeLabel?> {
            return arrayOfNulls(size)
        }
    }
}
