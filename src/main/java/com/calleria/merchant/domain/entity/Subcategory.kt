/*
 * Holds a subcategory as a parcelable value, with two special forms built by the companion: a "See
 * All" entry with id -1 and an arrow icon, and a header with id 0 whose title fills both names.
 * writeToParcel and CREATOR must keep the same field order, because the parcel has no field names.
 */
package com.calleria.merchant.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import resources.R

data class Subcategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val imageUrl: String?,
    @DrawableRes
    val imageResource: Int? = null,
    val description: String? = null,
) : Parcelable {

    val isNotSeeAll: Boolean
        get() = !isSeeAll

    // The "See All" entry is marked by id -1
    val isSeeAll: Boolean
        get() = id == -1

    /**
     * Checks the displayed name, not englishName, and ignores case, so "Promotions Today" and
     * "PROMOTIONS" both count.
     */
    val isPromotion: Boolean
        get() = name.startsWith("promotions", ignoreCase = true)

    companion object {
        fun createSeeAll(name: String) = Subcategory(id = -1, name = name, englishName = "See All", imageUrl = null, imageResource = R.drawable.ic_arrow_right)

        // Header entries use id 0, so isSeeAll is false for them, and they have no image.
        fun createHeader(title: String) = Subcategory(id = 0, name = title, englishName = title, imageUrl = null)

        @JvmField val CREATOR: Parcelable.Creator<Subcategory> = object : Parcelable.Creator<Subcategory> {
            // Reads fields in the same order writeToParcel writes them; the !! on both names
            // throws if a null string was stored, and imageResource reads a presence flag before
            // its value.
            override fun createFromParcel(source: Parcel): Subcategory = Subcategory(
                id = source.readInt(),
                name = source.readString()!!,
                englishName = source.readString()!!,
                imageUrl = source.readString(),
                imageResource = if (source.readInt() == 0) null else source.readInt(),
                description = source.readString()
            )

            override fun newArray(size: Int): Array<Subcategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(englishName)
        writeString(imageUrl)
        // A 0 flag means no resource follows; otherwise a 1 is written and then the id, so a See
        // All entry writes 1 and then the arrow drawable id.
        if (imageResource == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageResource)
        }
        writeString(description)
    }
}
