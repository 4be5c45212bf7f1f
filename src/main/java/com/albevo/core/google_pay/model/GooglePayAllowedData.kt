/*
 * Holds the auth methods and card networks a Google Pay card method may use, filtered to a fixed
 * supported set when built through create. GooglePayRequestBuilder serializes both lists into
 * JSON, and the Parcelable code carries them between components in a fixed order.
 */
package com.albevo.core.google_pay.model

import android.os.Parcel
import android.os.Parcelable

class GooglePayAllowedData private constructor(
    val allowedAuthMethods: List<String>,
    val allowedCardNetworks: List<String>,
) : Parcelable {

    companion object {
        private val supportedAuthMethods = setOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        private val supportedCardNetworks = setOf(
            "AMEX",
            "DISCOVER",
            "INTERAC",
            "JCB",
            "MASTERCARD",
            "MIR",
            "VISA",
        )

        /**
         * Filtering is exact, case-sensitive and keeps input order: auth [PAN_ONLY, FOO] and
         * networks [visa] give [PAN_ONLY] and [], which isValid rejects.
         */
        fun create(
            allowedAuthMethods: List<String>,
            allowedCardNetworks: List<String>,
        ): GooglePayAllowedData =
            GooglePayAllowedData(
                allowedAuthMethods.filter { it in supportedAuthMethods },
                allowedCardNetworks.filter { it in supportedCardNetworks },
            )

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayAllowedData> =
            object : Parcelable.Creator<GooglePayAllowedData> {
                // Reads the two lists in the order writeToParcel writes them and calls the private
                // constructor directly, so no filtering is reapplied; a null list becomes empty.
                override fun createFromParcel(parcel: Parcel): GooglePayAllowedData =
                    GooglePayAllowedData(
                        parcel.createStringArrayList() ?: emptyList(),
                        parcel.createStringArrayList() ?: emptyList(),
                    )

                override fun newArray(size: Int): Array<GooglePayAllowedData?> =
                    arrayOfNulls(size)
            }
    }

    fun isValid(): Boolean =
        allowedAuthMethods.isNotEmpty() && allowedCardNetworks.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(allowedAuthMethods)
        dest.writeStringList(allowedCardNetworks)
    }

    override fun toString(): String {
        return "GooglePayAllowedData(" +
                "allowedAuthMethods=$allowedAuthMethods, " +
                "allowedCardNetworks=$allowedCardNetworks)"
    }
}
