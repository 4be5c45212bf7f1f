/*
 * Pairs an optional always-available badge with optional search text and parcels each one behind
 * its own presence flag.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

data class MerchantHeaderData(
    val isAlwaysAvailableBadge: IsAlwaysAvailableBadge?,
    val searchText: MerchantSearchText?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each field is written as 1 followed by its data, or as 0 alone when null. For
            // example, a badge with no search text writes 1, the badge type's name, then 0.
            if (isAlwaysAvailableBadge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                isAlwaysAvailableBadge.writeToParcel(this, flags)
            }
            if (searchText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                searchText.writeToParcel(this, flags)
            }
        }
    }

    class MerchantHeaderDataCreator : Parcelable.Creator<MerchantHeaderData> {
        /**
         * Reads the flags in the order writeToParcel wrote them, badge first and then search text,
         * so the two branches must keep this order.
         */
        override fun createFromParcel(parcel: Parcel) = MerchantHeaderData(
            isAlwaysAvailableBadge = if (parcel.readInt() == 0) {
                null
            } else {
                IsAlwaysAvailableBadge.CREATOR.createFromParcel(parcel)
            },
            searchText = if (parcel.readInt() == 0) {
                null
            } else {
                MerchantSearchText.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MerchantHeaderData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantHeaderData> = MerchantHeaderDataCreator()
    }
}
