/*
 * Parcelable spec for a video feed screen with an optional id, a required title and an optional
 * subtitle and footer.
 */
package com.calleria.forefront.homepage.domain.entity

import android.os.Parcel
import android.os.Parcelable

class VideoFeedScreenSpec(val id: Int?, val title: String, val subtitle: String?, val footer: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int has no parcel null marker, so id is written as a 0/1 flag followed by the
        // value only when present.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(footer)
    }

    class VideoFeedScreenSpecCreator: Parcelable.Creator<VideoFeedScreenSpec> {
        override fun createFromParcel(parcel: Parcel) =
            VideoFeedScreenSpec(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                footer = parcel.readString(),
            )

        override fun newArray(size: Int): Array<VideoFeedScreenSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFeedScreenSpec> = VideoFeedScreenSpecCreator()
    }
}
