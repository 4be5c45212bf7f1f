/*
 * Holds quest progress as a completed count against a target, together with its aggregation kind.
 * It parcels these as two ints followed by the aggregation name, and createFromParcel reads them
 * back in that same order. Quest writes this object inline, after a presence flag.
 */
package com.calleria.forefront.account.domain.loyalty.entity

import android.os.Parcel
import android.os.Parcelable

data class QuestProgress(
    val completed: Int,
    val target: Int,
    val aggregation: QuestAggregation
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completed)
        dest.writeInt(target)
        dest.writeString(aggregation.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestProgress> =
            object : Parcelable.Creator<QuestProgress> {
                override fun createFromParcel(parcel: Parcel): QuestProgress {
                    return QuestProgress(
                        parcel.readInt(),
                        parcel.readInt(),
                        QuestAggregation.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<QuestProgress?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
