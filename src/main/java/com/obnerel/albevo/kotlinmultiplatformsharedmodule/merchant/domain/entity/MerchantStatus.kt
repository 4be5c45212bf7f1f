/*
 * Lists merchant statuses with their API strings and parcels a status by its constant name rather
 * than its API string.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class MerchantStatus(val apiValue: String) : com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable  {
    Opened("open"),
    Closed("closed"),
    AvailableForTakeaway("available_for_takeaway"),
    CurrentlyUnavailable("currently_unavailable"),
    Busy("busy"),
    OneHourLeft("one_hour_left");

    override fun writeToParcel(merchantStatus: android.os.Parcel, flags: Int) {
        merchantStatus.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: android.os.Parcelable.Creator<MerchantStatus> {
        /**
         * Matches the API string exactly and case-sensitively; unknown values give null.
         */
        fun fromApiValue(apiValue: String): MerchantStatus? =
            values().find { merchantStatus -> merchantStatus.apiValue == apiValue }

        /**
         * valueOf throws IllegalArgumentException for a name that no constant has, so renaming a
         * constant breaks reading parcels written with the old name.
         */
        override fun createFromParcel(merchantStatus: android.os.Parcel): MerchantStatus =
            valueOf(merchantStatus.readString()!!)

        override fun newArray(size: Int): Array<MerchantStatus?> = arrayOfNulls(size)
    }
}
