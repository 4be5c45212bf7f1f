/*
 * Mutable, Parcelable holder for phone login input: the dialing code, a country id, the local
 * number and an optional token. The dialing code defaults to +974.
 */
package com.calleria.login.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LoginForm(
    var countryCode: String = "+974",
    var countryId: String = "",
    var phone: String = "",
    var token: String? = null
) : Parcelable {

    /**
     * The code and number are joined with no separator, so "+974" and "5551234" give
     * "+9745551234".
     */
    val fullPhoneNumber get() = countryCode + phone

    /**
     * The write order matches the read order in createFromParcel, and token is the only value that
     * may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(countryId)
        dest.writeString(phone)
        dest.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginForm> {
        override fun createFromParcel(parcel: Parcel): LoginForm {
            // The first three strings are asserted non-null to fit the non-null properties, while
            // token may come back null.
            return LoginForm(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginForm?> {
            return arrayOfNulls(size)
        }
    }
}
