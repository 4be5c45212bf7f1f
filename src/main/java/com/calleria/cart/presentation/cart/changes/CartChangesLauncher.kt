/*
 * Carries the merchant and category context into the changes sheet as a Parcelable nav argument.
 * writeToParcel and LauncherCreator must use the same field order.
 */
package com.calleria.cart.presentation.cart.changes

import android.os.Parcel
import android.os.Parcelable

class CartChangesLauncher(
    val merchantId: Int,
    val merchantEnglishName: String,
    val mainCategoryId: String,
    val brandId: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes one int and then three strings, and createFromParcel reads them back in this exact
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(merchantId)
            writeString(merchantEnglishName)
            writeString(mainCategoryId)
            writeString(brandId)
        }
    }

    class LauncherCreator : Parcelable.Creator<CartChangesLauncher> {

        /**
         * The non-null assertions throw if a string reads back as null, for example when the field
         * order differs from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CartChangesLauncher =
            CartChangesLauncher(
                merchantId = parcel.readInt(),
                merchantEnglishName = parcel.readString()!!,
                mainCategoryId = parcel.readString()!!,
                brandId = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<CartChangesLauncher?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartChangesLauncher> = LauncherCreator()
    }
}
