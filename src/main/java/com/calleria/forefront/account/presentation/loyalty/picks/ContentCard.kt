package com.calleria.forefront.account.presentation.loyalty.picks

import android.os.Parcel
import android.os.Parcelable

/**
 * @property type The card display type.
 * @property title A title text.
 * @property subtitle Additional text to go with the title.
 * @property imageUrl The URL of the image to display.
 * @property linkUrl The URL the card links to.
 * @property expiry Expiry timestamp of this card, if any.
 * @property highlighted Whether this card is highlighted.
 */
class ContentCard(
    val type: ContentCardType,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val expiry: Long?,
    val highlighted: Boolean = false
) : Parcelable {
    companion object {
        @Suppress("UNUSED", "CreatorConstructorPropertiesMismatch")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentCard> {
            // Fields must be read in exactly the order writeToParcel writes them; reordering
            // either side shifts every later value.
            override fun createFromParcel(parcel: Parcel) = ContentCard(
                type = ContentCardType.valueOf(parcel.readString()!!),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                imageUrl = parcel.readString(),
                linkUrl = parcel.readString(),
                expiry = if (parcel.readInt() == 0) null else parcel.readLong(),
                highlighted = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ContentCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("NotJustWrite")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name, so renaming a constant breaks reading parcels written with
        // the old name, and an unknown name makes valueOf throw.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageUrl)
        dest.writeString(linkUrl)
        // Presence flag followed by the value when expiry is set
        expiry?.let {
            // A flag of 1 precedes the long and 0 means null, which keeps a missing expiry
            // distinct from a zero timestamp.
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // Written as an int because the reader treats any nonzero value as true.
        dest.writeInt(if (highlighted) 1 else 0)
    }
}
