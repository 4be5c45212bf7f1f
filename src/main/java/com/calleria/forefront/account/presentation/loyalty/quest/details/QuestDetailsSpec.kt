/*
 * Wraps one Quest so it can travel in a navigation Bundle. writeToParcel and SpecCreator both hand
 * the parcel straight to Quest, so the wrapper adds no data of its own.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.details

import android.os.Parcel
import android.os.Parcelable
import com.calleria.forefront.account.domain.loyalty.entity.Quest

class QuestDetailsSpec(
    val quest: Quest,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing is written before or after the quest, which is why createFromParcel can read it
        // back with Quest.CREATOR alone.
        quest.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    class SpecCreator : Parcelable.Creator<QuestDetailsSpec> {
        override fun createFromParcel(parcel: Parcel) = QuestDetailsSpec(Quest.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<QuestDetailsSpec>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestDetailsSpec> = SpecCreator()
    }
}
