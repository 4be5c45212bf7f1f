/*
 * Carries whether a member was kicked, plus an optional title and description, and converts this
 * to and from an Android Parcel.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class GroupOrderMemberStateData(
    val isKicked: Boolean,
    val title: String?,
    val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isKicked is stored as 1 or 0, and any nonzero Int reads back as true.
        dest.writeInt(if (isKicked) 1 else 0)
        // The nullable strings need no presence flag because writeString and readString encode
        // null themselves, and the creator reads them back in this same order.
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<GroupOrderMemberStateData> = GroupOrderMemberStateDataCreator()
    }

    class GroupOrderMemberStateDataCreator : android.os.Parcelable.Creator<GroupOrderMemberStateData> {
        override fun createFromParcel(parcel: Parcel): GroupOrderMemberStateData {
            return GroupOrderMemberStateData(
                isKicked = parcel.readInt() != 0,
                title = parcel.readString(),
                description = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupOrderMemberStateData?> {
            return arrayOfNulls(size)
        }
    }
}
