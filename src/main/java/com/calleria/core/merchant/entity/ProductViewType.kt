/*
 * Enumerates four product view layouts and makes them Parcelable by writing the constant's name as
 * a string.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

enum class ProductViewType : Parcelable {
    List,
    View,
    Grid,
    SubCategoryView;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductViewType> = ProductViewTypeCreator()
    }

    class ProductViewTypeCreator : Parcelable.Creator<ProductViewType> {
        /**
         * valueOf throws IllegalArgumentException for a name matching no constant, so a renamed
         * constant cannot read the old name.
         */
        override fun createFromParcel(parcel: Parcel): ProductViewType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductViewType?> = arrayOfNulls(size)
    }
}
