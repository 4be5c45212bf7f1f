/*
 * Holds a list of DeliveryFeeInfoItem entries and an optional fee note, parceled as an item count,
 * each item via writeParcelable, then the note. It overrides neither equals nor hashCode, so
 * instances compare by identity.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class UnifiedDeliveryFeeDetails(val infoItems: List<DeliveryFeeInfoItem>, val feeNote: String?) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(infoItems) {
            dest.writeInt(size)
            // writeParcelable stores each item's class name before its data, which lets
            // readParcelable find the matching creator through the supplied class loader.
            forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(feeNote)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedDeliveryFeeDetails> =
            UnifiedDeliveryFeeDetailsCreator()
    }

    class UnifiedDeliveryFeeDetailsCreator : Parcelable.Creator<UnifiedDeliveryFeeDetails> {
        override fun createFromParcel(parcel: Parcel): UnifiedDeliveryFeeDetails {
            return UnifiedDeliveryFeeDetails(
                infoItems = (0 until parcel.readInt()).map {
                    parcel.readParcelable<DeliveryFeeInfoItem>(UnifiedDeliveryFeeDetails::class.java.classLoader)!!
                },
                feeNote = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnifiedDeliveryFeeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
