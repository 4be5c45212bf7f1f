/*
 * Pairs an integer kind with a string value, compared and hashed by both fields. It goes through a
 * Parcel as the int followed by the string, and PromotionCreator reads them back in that same
 * order.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

class Promotion(val kind: Int, val value: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (kind != other.kind) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash: for kind 2 the seed is 2, then the result becomes 62 plus
        // value's hash, so equal promotions always hash alike.
        var result = kind.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String =
        "Promotion(kind=$kind, value=$value)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeString(value)
    }

    companion object PromotionCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
    }

    class PromotionCreator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(
                kind = parcel.readInt(),
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
