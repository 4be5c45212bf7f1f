/*
 * Carries two refund limits and two optional filter strings between screens, packed into a Parcel
 * by hand so it can travel as a navigation argument.
 */
package com.albevo.feature_support.presentation

import android.os.Parcel
import android.os.Parcelable

data class DataBetweenPages(
    val maximumAutomaticRefundAllowed : Double,
    val maximumAutomaticRefundAllowedPerItem : Double,
    val mainFilter : String?,
    val subFilter : String?

): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor order, and createFromParcel reads them back in that same
    // order, so adding or reordering a field means changing both methods together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(maximumAutomaticRefundAllowed)
        dest.writeDouble(maximumAutomaticRefundAllowedPerItem)
        dest.writeString(mainFilter)
        dest.writeString(subFilter)
    }

    companion object CREATOR : Parcelable.Creator<DataBetweenPages> {
        override fun createFromParcel(parcel: Parcel): DataBetweenPages {
            return DataBetweenPages(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataBetweenPages?> {
            return arrayOfNulls(size)
        }
    }
}
