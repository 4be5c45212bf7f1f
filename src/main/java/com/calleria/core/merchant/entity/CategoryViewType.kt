/*
 * Maps category view types to integer API codes and parcels each one by its constant name.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable

enum class CategoryViewType(val apiValue: Int) : Parcelable {
    MainCategory(1),
    PromotionCategory(2),
    PopularBrandCategory(3),
    ;

    companion object {
        @JvmField
        val CREATOR = CategoryViewTypeCreator

        /**
         * Unknown codes fall back to PromotionCategory; e.g. 7 matches no apiValue and yields
         * PromotionCategory, while 3 yields PopularBrandCategory.
         */
        fun fromApiValue(value: Int): CategoryViewType = entries.firstOrNull { value == it.apiValue } ?: PromotionCategory
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the name is written, so createFromParcel resolves it with valueOf, and apiValue is
        // not parcelled.
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    object CategoryViewTypeCreator : Parcelable.Creator<CategoryViewType> {
        override fun createFromParcel(parcel: Parcel): CategoryViewType = CategoryViewType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CategoryViewType?> = arrayOfNulls(size)
    }
}
