/*
 * Carries a quest's id and title between screens as a Parcelable. createFromParcel must read the
 * fields in the order writeToParcel writes them: the long first, then the string.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.reward

import android.os.Parcel
import android.os.Parcelable

class QuestRewardSpec(
    val questId: Long,
    val questTitle: String
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(questId)
        dest.writeString(questTitle)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<QuestRewardSpec> {

        override fun createFromParcel(parcel: Parcel) = QuestRewardSpec(
            questId = parcel.readLong(),
            questTitle = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<QuestRewardSpec?>(size)
    }
}
