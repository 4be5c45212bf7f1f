/*
 * Holds a quest sponsor's name and logo and parcels them as two strings in that order. Because
 * Quest writes it inline, CREATOR reads exactly two strings and leaves the parcel at Quest's next
 * field.
 */
package com.calleria.forefront.account.domain.loyalty.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestSponsor(
    val name: String,
    val logo: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestSponsor> =
            object : Parcelable.Creator<QuestSponsor> {
                override fun createFromParcel(parcel: Parcel): QuestSponsor {
                    return QuestSponsor(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<QuestSponsor?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
