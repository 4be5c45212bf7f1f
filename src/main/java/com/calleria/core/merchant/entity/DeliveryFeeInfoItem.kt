/*
 * Models a delivery fee entry as one of two variants, FreeDelivery or Common, and lets either be
 * passed through an Android Parcel. Each variant carries a formatted fee and a formatted price
 * range. Each writes its two strings in a fixed order, and its CREATOR reads them back in that
 * same order. writeToParcel writes no variant marker, so whoever reads the parcel must use the
 * CREATOR of the variant that was written.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

sealed interface DeliveryFeeInfoItem : Parcelable {
    class FreeDelivery(
        val formattedDeliveryFee: String,
        val formattedPriceRange: String
    ) : DeliveryFeeInfoItem {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(formattedDeliveryFee)
                writeString(formattedPriceRange)
            }
        }

        class FreeDeliveryCreator : Parcelable.Creator<FreeDelivery> {
            override fun createFromParcel(parcel: Parcel): FreeDelivery {
                // Reads the fee before the range, matching writeToParcel; the !! makes a null
                // string in the parcel throw instead of building an item.
                return FreeDelivery(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FreeDelivery?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FreeDelivery> = FreeDeliveryCreator()
        }
    }

    class Common(
        val formattedDeliveryFee: String,
        val formattedPriceRange: String
    ) : DeliveryFeeInfoItem {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(formattedDeliveryFee)
                writeString(formattedPriceRange)
            }
        }

        class CommonCreator : Parcelable.Creator<Common> {
            override fun createFromParcel(parcel: Parcel): Common {
                // Uses the same two-string layout as FreeDelivery, so the bytes alone cannot tell
                // the two variants apart.
                return Common(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Common?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Common> = CommonCreator()
        }
    }
}
