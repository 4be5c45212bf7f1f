/*
 * Describes one merchant product category with its products and carries it through Android
 * parcels. writeToParcel and CREATOR.createFromParcel share one fixed field order, so they must
 * change together. The product list is size-prefixed with each ProductData written inline, both
 * enums are stored by name, and the optional variantInfo sits behind a 0/1 flag. The lazy
 * subcategory maps the category fields onto a Subcategory.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import app.merchant.catalog.Subcategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

data class MerchantProducts(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val imageSmallUrl: String?,
    val promoImageUrl: String?,
    val data: List<ProductData>,
    val type: CategoryViewType,
    val parentId: Int,
    val englishName: String,
    val bannerType: ProductCategoryBannerType,
    val categoryId: String,
    val variantInfo: OrientationKind?,
) : Parcelable {

    // Built lazily from this category's fields; a missing small image becomes an empty string.
    val subcategory: Subcategory by lazy {
        // Computed on first access and then cached; it is not written to the parcel, so a restored
        // instance rebuilds it from the same fields.
        Subcategory(id, name, englishName, imageSmallUrl ?: "", parentId)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MerchantProducts> = object : android.os.Parcelable.Creator<MerchantProducts> {

            override fun createFromParcel(source: Parcel): MerchantProducts {
                val idInt = source.readInt()
                val nameString = source.readString()!!
                val imageUrlString = source.readString()
                val imageSmallUrlString = source.readString()
                val promoImageUrlString = source.readString()
                // The count decides how many ProductData sections follow; a count of 0 yields an
                // empty list and moves straight on to the view type.
                val dataSize = source.readInt()
                val data = ArrayList<ProductData>(dataSize)
                for (i in 0 until dataSize) {
                    data.add(ProductData.CREATOR.createFromParcel(source))
                }
                val categoryViewTypeString = source.readString()
                // valueOf throws IllegalArgumentException for a name that no CategoryViewType
                // constant has; a null name already fails at the !! assertion.
                val categoryViewType = CategoryViewType.valueOf(categoryViewTypeString!!)
                val parentIdInt = source.readInt()
                val englishNameString = source.readString()!!
                val productCategoryBannerTypeString = source.readString()
                val bannerType = ProductCategoryBannerType.valueOf(productCategoryBannerTypeString!!)
                val categoryIdString = source.readString()!!
                // A nonzero flag means an OrientationKind section follows; 0 means there is none
                // and nothing more is read.
                val variantInfo = when (source.readInt()) {
                    0 -> null
                    else -> OrientationKind.CREATOR.createFromParcel(source)
                }

                return MerchantProducts(
                    idInt, nameString, imageUrlString, imageSmallUrlString,
                    promoImageUrlString, data, categoryViewType,
                    parentIdInt, englishNameString, bannerType, categoryIdString,
                    variantInfo,
                )
            }

            override fun newArray(size: Int): Array<MerchantProducts?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must mirror createFromParcel exactly, since the parcel holds no field
     * names to realign by.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(imageSmallUrl)
        dest.writeString(promoImageUrl)
        dest.writeInt(data.size)
        // The lambda parameter shadows the data property and refers to each ProductData in turn.
        data.forEach { data ->
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type.name)
        dest.writeInt(parentId)
        dest.writeString(englishName)
        dest.writeString(bannerType.name)
        dest.writeString(categoryId)
        // The flag precedes the nested section so the reader can tell whether to parse it; null
        // writes only the 0.
        when (variantInfo) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                variantInfo.writeToParcel(dest, flags)
            }
        }
    }
}
