package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.store.cart.MenuData
import app.fee.Subcategory

class Menu(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    private val imageSmallUrl: String?,
    val promoImageUrl: String?,
    val data: List<MenuData>,
    val type: CategoryViewType,
    val parentId: Int,
    val englishName: String,
    val bannerType: ProductCategoryBannerType,
    val categoryId: String,
    val variantInfo: VariantOrientation?
) : Parcelable {
    /**
     * Built on first access from id, name, englishName, parentId and imageSmallUrl; it is not
     * parcelled and is left out of equals and hashCode.
     */
    val variantInfoLazy by lazy { createVariantInfo() }

    override fun describeContents() = 0

    /**
     * Compares every constructor property, including the private imageSmallUrl, so two menus
     * differing only in that image are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Menu) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (imageSmallUrl != other.imageSmallUrl) return false
        if (promoImageUrl != other.promoImageUrl) return false
        if (data != other.data) return false
        if (type != other.type) return false
        if (parentId != other.parentId) return false
        if (englishName != other.englishName) return false
        if (bannerType != other.bannerType) return false
        if (categoryId != other.categoryId) return false
        if (variantInfo != other.variantInfo) return false

        return true
    }

    /**
     * Same fields in the same order as equals; null strings and a null variantInfo contribute 0 so
     * they stay consistent with equality.
     */
    override fun hashCode(): Int {
        var hash = id
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + (imageUrl?.hashCode() ?: 0)
        hash = 31 * hash + (imageSmallUrl?.hashCode() ?: 0)
        hash = 31 * hash + (promoImageUrl?.hashCode() ?: 0)
        hash = 31 * hash + data.hashCode()
        hash = 31 * hash + type.hashCode()
        hash = 31 * hash + parentId
        hash = 31 * hash + englishName.hashCode()
        hash = 31 * hash + bannerType.hashCode()
        hash = 31 * hash + categoryId.hashCode()
        hash = 31 * hash + (variantInfo?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "Menu(id=$id, name=$name, imageUrl=$imageUrl, imageSmallUrl=$imageSmallUrl, promoImageUrl=$promoImageUrl, data=$data, type=$type, parentId=$parentId, englishName=$englishName, bannerType=$bannerType, categoryId=$categoryId, variantInfo=$variantInfo)"
    }

    /**
     * Parcel layout: every read in MenuCreator must follow this exact order and encoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(imageSmallUrl)
        dest.writeString(promoImageUrl)
        // Count is written before the items so the reader can size the list and stop after exactly
        // that many entries.
        dest.writeInt(data.size)
        data.forEach { dest.writeParcelable(it, flags) }
        type.writeToParcel(dest, flags)
        dest.writeInt(parentId)
        dest.writeString(englishName)
        // Banner type travels as its name and is restored with valueOf, so an unknown name throws
        // on read.
        dest.writeString(bannerType.name)
        dest.writeString(categoryId)

        // 0/1 presence flag before the optional value; the reader checks the flag before calling
        // VariantOrientation's CREATOR.
        if (variantInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            variantInfo.writeToParcel(dest, flags)
        }
    }

    class MenuCreator : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val imageUrl = parcel.readString()
            val imageSmallUrl = parcel.readString()
            val promoImageUrl = parcel.readString()
            val size = parcel.readInt()
            val items = ArrayList<MenuData>(size)
            for (i in 0 until size) {
                // MenuData entries are written with writeParcelable, so each carries its class
                // name and needs a class loader to resolve it.
                items += parcel.readParcelable<MenuData>(Menu::class.java.classLoader)!!
            }
            val type = CategoryViewType.CREATOR.createFromParcel(parcel)
            val parentId = parcel.readInt()
            val englishName = parcel.readString()!!
            val bannerType = ProductCategoryBannerType.valueOf(parcel.readString()!!)
            val categoryId = parcel.readString()!!

            val variantInfo = if (parcel.readInt() == 0) {
                null
            } else {
                VariantOrientation.CREATOR.createFromParcel(parcel)
            }

            return Menu(
                id = id,
                name = name,
                imageUrl = imageUrl,
                imageSmallUrl = imageSmallUrl,
                promoImageUrl = promoImageUrl,
                data = items,
                type = type,
                parentId = parentId,
                englishName = englishName,
                bannerType = bannerType,
                categoryId = categoryId,
                variantInfo = variantInfo
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Menu>(size)
    }

    private fun createVariantInfo(): Subcategory = Subcategory(
        id = this@Menu.id,
        name = this@Menu.name,
        englishName = this@Menu.englishName,
        imageUrl = imageSmallUrl ?: "",
        parentId = this@Menu.parentId
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Menu> = MenuCreator()
    }
}
