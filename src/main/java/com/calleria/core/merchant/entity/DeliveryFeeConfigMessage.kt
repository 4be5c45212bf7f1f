/*
 * Holds a message title, subtitle and optional icon, mapped from JSON keys of the same names and
 * parcelled as three strings in that order.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryFeeConfigMessage(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("icon")
    val icon: String?,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // writeString accepts null, so a missing icon needs no extra marker and reads back as
        // null.
        dest.writeString(icon)
    }

    override fun describeContents(): Int = 0

    object DeliveryFeeConfigMessageCreator : Parcelable.Creator<DeliveryFeeConfigMessage> {
        /**
         * Title and subtitle are asserted non-null on read to match their non-null types, while
         * icon is left nullable.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryFeeConfigMessage = DeliveryFeeConfigMessage(parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString())

        override fun newArray(size: Int): Array<DeliveryFeeConfigMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryFeeConfigMessageCreator
    }
}
