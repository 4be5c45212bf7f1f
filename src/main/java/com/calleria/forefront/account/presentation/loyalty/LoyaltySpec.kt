/*
 * Describes how the loyalty screen was reached and parcels that source as its enum constant name.
 */
package com.calleria.forefront.account.presentation.loyalty

import android.os.Parcel
import android.os.Parcelable

class LoyaltySpec(
    val sourceType: SourceType,
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(sourceType.name)
    }

    /**
     * analyticsValue is a readable label apart from the name: PROFILE is parcelled as "PROFILE"
     * but reports "profile page".
     */
    enum class SourceType(
        val analyticsValue: String,
    ) {
        BOTTOM_NAVIGATION("bottom navigation"),
        DEEPLINK("deeplink"),
        PROFILE("profile page"),
    }

    companion object CREATOR : Parcelable.Creator<LoyaltySpec> {
        override fun createFromParcel(parcel: Parcel): LoyaltySpec {
            // Reads back the name that writeToParcel wrote; a null string fails here, and valueOf
            // throws for an unknown name.
            val sourceTypeName = parcel.readString()!!
            return LoyaltySpec(
                sourceType = SourceType.valueOf(sourceTypeName)
            )
        }

        override fun newArray(size: Int): Array<LoyaltySpec?> =
            arrayOfNulls(size)
    }
}
