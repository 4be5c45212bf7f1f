/*
 * Holds one loyalty quest and carries it across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read by
 * position. Nullable sponsor and progress are each preceded by an int flag, 0 for absent and 1 for
 * present, and are then written inline by their own writeToParcel. Enums travel by constant name
 * and dates as Serializable values.
 */
package com.calleria.forefront.account.domain.loyalty.entity

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class Quest(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime?,
    val imageSrc: String,
    val backgroundColor: Int,
    val sponsor: QuestSponsor?,
    val isRewardClaimed: Boolean,
    val isCompleted: Boolean,
    val type: QuestType,
    val progress: QuestProgress?,
    val deeplink: String?,
    val deeplinkLabel: String?
) : Parcelable {

    /**
     * True for every ACTIVE quest, and for an ENDED quest only while it is completed and its
     * reward is unclaimed; an UPCOMING quest is never open. For example, ENDED, completed and
     * claimed gives false.
     */
    val isOpen: Boolean
        get() = type == QuestType.ACTIVE ||
                (type == QuestType.ENDED && isCompleted && !isRewardClaimed)

    /**
     * Unlike isOpen, an ACTIVE quest counts only once it is completed and unclaimed; an ENDED
     * quest qualifies under the same test.
     */
    val isClaimable: Boolean
        get() = isCompleted && !isRewardClaimed && type != QuestType.UPCOMING

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(imageSrc)
        dest.writeInt(backgroundColor)
        // The flag tells createFromParcel whether to read a QuestSponsor next; without it the
        // reader would lose its position for every later field.
        if (sponsor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sponsor!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isRewardClaimed) 1 else 0)
        dest.writeInt(if (isCompleted) 1 else 0)
        dest.writeString(type.name)
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress!!.writeToParcel(dest, flags)
        }
        dest.writeString(deeplink)
        dest.writeString(deeplinkLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quest> =
            object : Parcelable.Creator<Quest> {
                override fun createFromParcel(parcel: Parcel): Quest {
                    // Reads in exactly the write order; the !! on required strings throws if the
                    // parcel held null in that slot.
                    return Quest(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as LocalDateTime,
                        parcel.readSerializable() as LocalDateTime?,
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else QuestSponsor.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        QuestType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else QuestProgress.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Quest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
