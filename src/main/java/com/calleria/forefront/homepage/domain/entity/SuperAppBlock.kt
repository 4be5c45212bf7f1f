/*
 * Parcelable model of a homepage block that groups SuperAppBox items under an optional name, label
 * and layout type, with an ordinal marking its place. Each nested box is written inline with its
 * own writeToParcel after an item count. Reading the block therefore also reads every box, and
 * every box's subcategories, from the same parcel.
 */
package com.calleria.forefront.homepage.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.ui.components.expandable_grid.model.Label

class SuperAppBlock(
    private val id: Int,
    private val position: Int,
    val ordinal: Ordinal,
    val name: String?,
    val label: Label?,
    val layoutType: LayoutType?,
    val items: List<SuperAppBox>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeInt(position)
        p0.writeString(ordinal.name)
        p0.writeString(name)
        p0.writeParcelable(label, p1)
        // Layout type is written as 0 for null, or as 1 followed by its constant name.
        if (layoutType == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeString(layoutType.name)
        }
        // The count tells the creator how many boxes to read back; an empty list writes just 0.
        p0.writeInt(items.size)
        items.forEach { it.writeToParcel(p0, p1) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperAppBlock> = SuperAppBlockCreator()
    }

    class SuperAppBlockCreator: Parcelable.Creator<SuperAppBlock> {
        override fun createFromParcel(p0: Parcel): SuperAppBlock {
            val id = p0.readInt()
            val position = p0.readInt()
            val ordinal = Ordinal.valueOf(p0.readString()!!)
            val name = p0.readString()
            val label: Label? = p0.readParcelable(SuperAppBlock::class.java.classLoader)
            // Mirrors the layoutType flag: 0 gives null without reading a name.
            val layoutType = if (p0.readInt() == 0) null else LayoutType.valueOf(p0.readString()!!)
            val itemsCount = p0.readInt()
            val items = ArrayList<SuperAppBox>(itemsCount)
            repeat(itemsCount) {
                items.add(SuperAppBox.CREATOR.createFromParcel(p0))
            }
            return SuperAppBlock(
                id = id,
                position = position,
                ordinal = ordinal,
                name = name,
                label = label,
                layoutType = layoutType,
                items = items
            )
        }

        override fun newArray(p0: Int): Array<SuperAppBlock?> {
            return arrayOfNulls(p0)
        }
    }
}
