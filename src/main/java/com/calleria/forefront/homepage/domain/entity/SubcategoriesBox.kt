/*
 * Parcelable model of a subcategory tile holding a title, an optional subtitle, a size, a label,
 * an action type, an image and an optional navigation target. writeToParcel and
 * SubcategoriesBoxCreator work as a pair: fields are written and read back in exactly the same
 * order, so any added or reordered field must change both.
 */
package com.calleria.forefront.homepage.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.ui.components.expandable_grid.model.Label

class SubcategoriesBox(
    private val id: Int,
    private val position: Int,
    val title: String,
    val subtitle: String?,
    val height: Int,
    val width: Int,
    val label: Label?,
    val actionType: ActionType,
    val image: String,
    val navigation: TargetNavigation?,
    val productViewType: ProductViewType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The action type goes in as its constant name and navigation sits behind a 0/1 presence flag,
     * while the nullable label and product view type rely on writeParcelable's own null handling.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeInt(position)
        p0.writeString(title)
        p0.writeString(subtitle)
        p0.writeInt(height)
        p0.writeInt(width)
        p0.writeParcelable(label, p1)
        p0.writeString(actionType.name)
        p0.writeString(image)
        if (navigation == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            navigation.writeToParcel(p0, p1)
        }
        p0.writeParcelable(productViewType, p1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubcategoriesBox> = SubcategoriesBoxCreator()
    }

    class SubcategoriesBoxCreator: Parcelable.Creator<SubcategoriesBox> {
        /**
         * Reads in write order; title and image use !! because they are always written non-null,
         * and an unknown action type name makes ActionType.valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(p0: Parcel): SubcategoriesBox {
            return SubcategoriesBox(
                id = p0.readInt(),
                position = p0.readInt(),
                title = p0.readString()!!,
                subtitle = p0.readString(),
                height = p0.readInt(),
                width = p0.readInt(),
                label = p0.readParcelable(SubcategoriesBox::class.java.classLoader),
                actionType = ActionType.valueOf(p0.readString()!!),
                image = p0.readString()!!,
                navigation = if (p0.readInt() != 0) {
                    // Navigation is read inline from the same parcel right after its flag,
                    // matching how writeToParcel nested it.
                    TargetNavigation.CREATOR.createFromParcel(p0)
                } else {
                    null
                },
                productViewType = p0.readParcelable(SubcategoriesBox::class.java.classLoader),
            )
        }

        override fun newArray(p0: Int): Array<SubcategoriesBox?> {
            return arrayOfNulls(p0)
        }
    }
}
