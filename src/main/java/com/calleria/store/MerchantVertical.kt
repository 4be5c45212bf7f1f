/*
 * Maps a merchant's integer vertical code to a constant and splits the constants into valvabex and
 * single-cart. Parceling round-trips by constant name, not by verticalValue, so the two can change
 * independently.
 */
package com.calleria.store

import android.os.Parcel
import android.os.Parcelable

enum class MerchantVertical(
    val verticalValue: Int
) : Parcelable{

    GENERIC(0), MARKETPLACE(1);

    /**
     * Only MARKETPLACE counts as valvabex; every other vertical is single-cart.
     */
    val isValvabexVertical: Boolean
        get() = (this == MARKETPLACE)

    val isSingleCartVertical: Boolean
        get() = !isValvabexVertical

    companion object {

        /**
         * A linear scan over values(): 0 gives GENERIC, 1 gives MARKETPLACE, and any other code,
         * such as 2, gives null.
         */
        fun fromVerticalValue(verticalValue: Int): MerchantVertical? =
            values().find { it.verticalValue == verticalValue }

        @JvmField
        val CREATOR: Parcelable.Creator<MerchantVertical> = MerchantVerticalCreator()

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(name)

    }

    class MerchantVerticalCreator: Parcelable.Creator<MerchantVertical>{
        override fun createFromParcel(parcel: Parcel): MerchantVertical  = with(parcel){
           // Reads the name written by writeToParcel, and an unknown name makes valueOf throw.
           MerchantVertical.valueOf(readString()!!)
        }

        override fun newArray(size: Int): Array<MerchantVertical?> = arrayOfNulls(size)

    }
}
