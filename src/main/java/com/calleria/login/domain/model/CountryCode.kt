/*
 * Describes one selectable dialing code with integer flag and name values. It implements
 * Parcelable by hand so it can travel in bundles.
 */
package com.calleria.login.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CountryCode(
    val countryCode: String,
    val countryFlag: Int,
    val countryName: Int
): Parcelable {

    /**
     * Fields are written in the same order that createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeInt(countryFlag)
        dest.writeInt(countryName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryCode> {
        /**
         * readString()!! throws on a null string; writeToParcel never writes one, because
         * countryCode is non-null.
         */
        override fun createFromParcel(parcel: Parcel): CountryCode =
            CountryCode(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
    }
}
