/*
 * Mirrors MerchantVertical for products: codes 0 and 1 map to GENERIC and MARKETPLACE, with the
 * same valvabex and single-cart split. Parceling writes the constant name, and
 * ProductVerticalCreator restores it with valueOf, which throws on an unknown name.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable

enum class ProductVertical(val verticalValue: Int) : Parcelable {

    GENERIC(0), MARKETPLACE(1);

    /**
     * Only MARKETPLACE is valvabex; GENERIC and any other constant are single-cart.
     */
    val isValvabexVertical: Boolean
        get() = this == ProductVertical.MARKETPLACE

    val isSingleCartVertical: Boolean
        get() = !isValvabexVertical

    companion object {

        /**
         * Scans entries in declaration order and returns null for any other code, such as -1.
         */
        fun fromVerticalValue(verticalValue: Int): ProductVertical? =
            entries.find { it.verticalValue == verticalValue }

        @JvmField
        val CREATOR: Parcelable.Creator<ProductVertical> = ProductVerticalCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)

    }

    class ProductVerticalCreator : Parcelable.Creator<ProductVertical> {
        override fun createFromParcel(parcel: Parcel): ProductVertical =
            ProductVertical.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductVertical?> = arrayOfNulls(size)
    }
}
