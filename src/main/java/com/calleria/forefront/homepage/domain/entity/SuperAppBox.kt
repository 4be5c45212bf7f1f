/*
 * Parcelable model of one homepage box: text fields, size, label, action and layout types, a list
 * of SubcategoriesBox, image, optional navigation and product view type. Boxes are nested inside
 * SuperAppBlock parcels, so writeToParcel and SuperAppBoxCreator must keep the same field order.
 * Any mismatch also misreads every field of the block that follows the box.
 */
package com.calleria.forefront.homepage.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.ui.components.expandable_grid.model.Label

class SuperAppBox(
    val id: Int,
    val position: Int,
    val title: String,
    val subtitle: String?,
    val description: String?,
    private val caption: String?,
    val badgeText: String?,
    private val footerText: String?,
    val height: Int,
    val width: Int,
    val label: Label?,
    val actionType: ActionType,
    val layoutType: LayoutType,
    val subcategories: List<SubcategoriesBox>,
    val image: String,
    val navigation: TargetNavigation?,
    val productViewType: ProductViewType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike in SuperAppBlock, layoutType here is non-null and is written as a plain name with no
     * presence flag.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeInt(position)
        p0.writeString(title)
        p0.writeString(subtitle)
        p0.writeString(description)
        p0.writeString(caption)
        p0.writeString(badgeText)
        p0.writeString(footerText)
        p0.writeInt(height)
        p0.writeInt(width)
        p0.writeParcelable(label, p1)
        p0.writeString(actionType.name)
        p0.writeString(layoutType.name)
        // Subcategories follow as a count and then each box inline; for example, two subcategories
        // write 2 and then both boxes' fields before the image.
        p0.writeInt(subcategories.size)
        subcategories.forEach { it.writeToParcel(p0, p1) }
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
        val CREATOR: Parcelable.Creator<SuperAppBox> = SuperAppBoxCreator()
    }

    class SuperAppBoxCreator: Parcelable.Creator<SuperAppBox> {
        /**
         * Fields are read one by one into locals so the nested subcategory and navigation reads
         * happen at the positions where they were written. Title, image and the enum names use !!
         * because writeToParcel never writes them as null.
         */
        override fun createFromParcel(p0: Parcel): SuperAppBox {
            val id = p0.readInt()
            val position = p0.readInt()
            val title = p0.readString()!!
            val subtitle = p0.readString()
            val description = p0.readString()
            val caption = p0.readString()
            val badgeText = p0.readString()
            val footerText = p0.readString()
            val height = p0.readInt()
            val width = p0.readInt()
            val label = p0.readParcelable<Label>(SuperAppBox::class.java.classLoader)
            val actionType = ActionType.valueOf(p0.readString()!!)
            val layoutType = LayoutType.valueOf(p0.readString()!!)
            val subcategoriesCount = p0.readInt()
            // Capacity comes from the count read from the parcel; a count of zero yields an empty
            // list.
            val subcategories = ArrayList<SubcategoriesBox>(subcategoriesCount)
            repeat(subcategoriesCount) {
                subcategories.add(SubcategoriesBox.CREATOR.createFromParcel(p0))
            }
            val image = p0.readString()!!
            // A flag of 0 means no navigation; any other value makes TargetNavigation consume its
            // fields from the current position.
            val navigation = if (p0.readInt() == 0) null else TargetNavigation.CREATOR.createFromParcel(p0)
            val productViewType = p0.readParcelable<ProductViewType>(SuperAppBox::class.java.classLoader)
            return SuperAppBox(
                id = id,
                position = position,
                title = title,
                subtitle = subtitle,
                description = description,
                caption = caption,
                badgeText = badgeText,
                footerText = footerText,
                height = height,
                width = width,
                label = label,
                actionType = actionType,
                layoutType = layoutType,
                subcategories = subcategories,
                image = image,
                navigation = navigation,
                productViewType = productViewType
            )
        }

        override fun newArray(p0: Int): Array<SuperAppBox?> {
            return arrayOfNulls(p0)
        }
    }
}
