/*
 * Carries the identifiers the bundle details screen needs, as a Parcelable navigation argument
 * written and read field by field.
 */
package com.albevo.feature_bundle.presentation.details

import android.os.Parcel
import android.os.Parcelable

class BundleDetailsLauncher(
    val bundleId: String,
    val campaignId: String?,
    val brandId: String,
    val sourceType: String,
) : Parcelable {

    /**
     * The write order (bundleId, campaignId, brandId, sourceType) must match the read order in
     * createFromParcel, since Parcel strings are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleId)
        dest.writeString(campaignId)
        dest.writeString(brandId)
        dest.writeString(sourceType)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleDetailsLauncher> {
        override fun createFromParcel(parcel: Parcel): BundleDetailsLauncher {
            return BundleDetailsLauncher(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BundleDetailsLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
