/*
 * Holds one price band, a from and to range with an optional delivery fee, mapped from JSON and
 * parcelled by hand.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryFeeConfigPrice(
    @SerializedName("from")
    val from: Double,
    @SerializedName("to")
    val to: Double,
    @SerializedName("deliveryFee")
    val deliveryFee: Double?,
) : Parcelable {
    /**
     * Set once at construction from deliveryFee and kept as a stored field, not recomputed on each
     * access.
     */
    val isDeliveryFeePresent: Boolean = deliveryFee != null

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeDouble(from)
        dest.writeDouble(to)
        // A flag int precedes the fee because a parcel has no null form for a double; e.g. fee 2.5
        // writes 1 then 2.5, and no fee writes just 0.
        if (deliveryFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(deliveryFee)
        }
    }

    override fun describeContents(): Int = 0

    object DeliveryFeeConfigPriceCreator : Parcelable.Creator<DeliveryFeeConfigPrice> {
        /**
         * Reads from, to, then the flag, and reads the fee double only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryFeeConfigPrice = DeliveryFeeConfigPrice(parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble())

        override fun newArray(size: Int): Array<DeliveryFeeConfigPrice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryFeeConfigPriceCreator
    }
}
