/*
 * Enumerates seven merchant statuses and parcels each as its constant name, which
 * StatusMerchantCreator turns back into the enum with valueOf.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

enum class StatusMerchant : Parcelable {
    Opened,
    Closed,
    AvailableForTakeaway,
    CurrentlyUnavailable,
    Busy,
    Any,
    OneHourLeft;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusMerchant> = StatusMerchantCreator()
    }

    class StatusMerchantCreator : Parcelable.Creator<StatusMerchant> {
        override fun createFromParcel(parcel: Parcel): StatusMerchant {
            // A null string makes !! throw, and a name with no matching constant makes valueOf
            // throw, so both sides need identical constant names.
            return StatusMerchant.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StatusMerchant?> = arrayOfNulls(size)
    }
}
