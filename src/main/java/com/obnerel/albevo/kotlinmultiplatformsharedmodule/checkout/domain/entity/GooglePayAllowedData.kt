/*
 * Carries the Google Pay allowed auth methods and card networks through Android Parcels as two
 * string lists. writeToParcel writes the lists in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GooglePayAllowedData(private val allowedAuthMethods: List<String>, private val allowedCardNetworks: List<String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(allowedAuthMethods)
        parcel.writeStringList(allowedCardNetworks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<GooglePayAllowedData> {
        /**
         * Reads the lists in the order they were written. Each !! throws if the parcel yields a
         * null list at that position.
         */
        override fun createFromParcel(parcel: Parcel): GooglePayAllowedData {
            return GooglePayAllowedData(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<GooglePayAllowedData?> {
            return arrayOfNulls(size)
        }
    }

}
