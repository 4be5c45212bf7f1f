/*
 * Describes a delivery fee setup: a time window with a default flag, an optional message and a
 * list of price bands, mapped from JSON through Gson SerializedName keys and parcelled by hand.
 * The nested message and prices are written inline through their own writeToParcel and read back
 * through their CREATORs, without any class name or length header. The read order of all three
 * classes must therefore match their write order exactly.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryFeeConfig(
    @SerializedName("isDefaultTimeInterval")
    val isDefaultTimeInterval: Boolean,
    @SerializedName("timeStart")
    val timeStart: Int,
    @SerializedName("timeEnd")
    val timeEnd: Int,
    @SerializedName("message")
    val message: DeliveryFeeConfigMessage?,
    @SerializedName("prices")
    val prices: List<DeliveryFeeConfigPrice>,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(if (isDefaultTimeInterval) 1 else 0)
        dest.writeInt(timeStart)
        dest.writeInt(timeEnd)
        // A 0 or 1 marker precedes the optional message so the reader knows whether message fields
        // follow.
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            message.writeToParcel(dest, flags)
        }
        // The price count comes first; e.g. three bands write 3, then each band's two doubles, a
        // flag and, when present, a fee.
        dest.writeInt(prices.size)
        prices.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    object DeliveryFeeConfigCreator : Parcelable.Creator<DeliveryFeeConfig> {
        override fun createFromParcel(parcel: Parcel): DeliveryFeeConfig {
            val isDefaultTimeInterval = parcel.readInt() != 0
            val timeStart = parcel.readInt()
            val timeEnd = parcel.readInt()
            // The marker decides whether the next bytes belong to a message; 0 means no message
            // fields were written.
            val message = if (parcel.readInt() == 0) null else DeliveryFeeConfigMessage.CREATOR.createFromParcel(parcel)
            val pricesSize = parcel.readInt()
            // Reads exactly pricesSize bands in order, and a count of 0 gives an empty list.
            val prices = MutableList(pricesSize) { DeliveryFeeConfigPrice.CREATOR.createFromParcel(parcel) }
            return DeliveryFeeConfig(isDefaultTimeInterval, timeStart, timeEnd, message, prices)
        }

        override fun newArray(size: Int): Array<DeliveryFeeConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryFeeConfigCreator
    }
}
