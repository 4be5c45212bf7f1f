/*
 * Names two merchant verticals with integer codes, parcels them by constant name, and derives two
 * opposite flags from the constant.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class MerchantVertical(val verticalValue: Int) : com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable {
    GENERIC(0),
    MARKETPLACE(1);

    override fun writeToParcel(merchantVertical: android.os.Parcel, flags: Int) {
        merchantVertical.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: android.os.Parcelable.Creator<MerchantVertical> {
        /**
         * Returns null for any code other than 0 or 1.
         */
        fun fromVerticalValue(verticalValue: Int): MerchantVertical? =
            values().find { merchantVertical -> merchantVertical.verticalValue == verticalValue }

        override fun createFromParcel(merchantVertical: android.os.Parcel): MerchantVertical =
            valueOf(merchantVertical.readString()!!)

        override fun newArray(size: Int): Array<MerchantVertical?> = arrayOfNulls(size)
    }

    /**
     * True only for MARKETPLACE; isSingleCartVertical is its negation, so GENERIC is the only
     * single-cart vertical.
     */
    val isValvabexVertical get() = this == MARKETPLACE
    val isSingleCartVertical get() = !isValvabexVertical
}
