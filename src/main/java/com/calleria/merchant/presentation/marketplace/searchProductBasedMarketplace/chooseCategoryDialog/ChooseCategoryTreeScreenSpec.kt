/*
 * Carries one marketplace category ID as a hand-written Parcelable navigation argument, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import android.os.Parcel
import android.os.Parcelable

class ChooseCategoryTreeScreenSpec(
    val marketplaceCategoryId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(marketplaceCategoryId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseCategoryTreeScreenSpec> {
            override fun createFromParcel(parcel: Parcel): ChooseCategoryTreeScreenSpec {
                // The non-null assertion throws if the parcel yields null, which writeToParcel
                // does not write for the non-null ID.
                return ChooseCategoryTreeScreenSpec(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out ChooseCategoryTreeScreenSpec?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
