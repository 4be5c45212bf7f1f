/*
 * Names two web page kinds and parcels each one as its constant name.
 */
package com.calleria.forefront.account.domain.profile.entity

import android.os.Parcel
import android.os.Parcelable

enum class WebViewType: Parcelable {
    TERMS,
    PRIVACY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name);
    }

    companion object CREATOR : Parcelable.Creator<WebViewType> {
        override fun createFromParcel(parcel: Parcel): WebViewType {
            // valueOf throws IllegalArgumentException for a name that is not a constant, and !!
            // throws when the string read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebViewType?> {
            return arrayOfNulls(size)
        }
    }
}
