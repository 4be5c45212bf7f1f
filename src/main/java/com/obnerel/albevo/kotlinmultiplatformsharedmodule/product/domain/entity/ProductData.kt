/*
 * Holds one product and lets Android's Parcel flatten and rebuild it so it can be passed between
 * components. writeToParcel writes every field in constructor order, and CREATOR.createFromParcel
 * reads them back in that exact order, so the two must always change together. Nullable numbers
 * and nested lists are each preceded by a 0/1 presence marker. Addons are delegated to
 * AdditionalData's own parcel code, and bundle items recurse into ProductData itself.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class ProductData(val id: Int,
                       val name: String,
                       val englishName: String?,
                       val description: String?,
                       val price: Double,
                       val priceOld: Double?,
                       val priceOldWithAddons: Double? = null,
                       val minPrice: Double,
                       val basePrice: Double,
                       val discount: Double,
                       val categoryId: Int,
                       val menuId: Int,
                       val images: List<String>,
                       val merchantId: Int,
                       val promoted: Int,
                       val additionalRequired: Int,
                       val stockCount: Int?,
                       val hasInventory: Int,
                       val addons: List<AdditionalData>? = emptyList(),
                       val specialRequest: String? = null,
                       val canAdd: Boolean = true,
                       val merchantName: String? = null,
                       val merchantEnglishName: String? = null,
                       val optionalOptionNames: List<String> = emptyList(),
                       val requiredOptionNames: List<String> = emptyList(),
                       val deleted: Boolean = false,
                       val isInstock: Boolean = true,
                       val sourceType: String? = null,
                       val isFoodMerchant: Boolean? = null,
                       val brandId: String?,
                       val mainCategoryId: String?,
                       val productId: String?,
                       val productVertical: Int?,
                       val hasBuyOneGetOne: Boolean = false,
                       val productOrderLimit: Int = 0,
                       val bundleItems: List<ProductData>? = null,
                       val marketplaceMainCategories: List<String>?,
                       val marketplaceSubCategories: List<String>?,
                       val imageUrl: String = ""
) : Parcelable {
    // Only a promoted value of exactly 1 counts, so promoted = 2 with discount = 0.0 and no
    // buy-one-get-one gives false, while discount = 0.5 alone gives true.
    fun hasSpecialOffer() = promoted == 1 || discount > 0 || hasBuyOneGetOne

    // Strings and string lists go straight to the parcel, which records null itself, but nullable
    // primitives need an explicit marker int: 0 means null with nothing following, 1 means the
    // value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(englishName)
        parcel.writeString(description)
        parcel.writeDouble(price)
        // For example, priceOld = 12.5 writes 1 then 12.5, while null writes only 0; the reader's
        // readInt() == 0 check consumes the same marker.
        if (priceOld == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceOld)
        }
        if (priceOldWithAddons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceOldWithAddons)
        }
        parcel.writeDouble(minPrice)
        parcel.writeDouble(basePrice)
        parcel.writeDouble(discount)
        parcel.writeInt(categoryId)
        parcel.writeInt(menuId)
        parcel.writeStringList(images)
        parcel.writeInt(merchantId)
        parcel.writeInt(promoted)
        parcel.writeInt(additionalRequired)
        if (stockCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockCount)
        }
        parcel.writeInt(hasInventory)
        // Writes the marker, then the count, then each addon via its own writeToParcel with the
        // same flags. An empty list writes 1 and 0, so it reads back as an empty list, distinct
        // from null.
        if (addons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addons.size)
            addons.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(specialRequest)
        // Booleans are stored as ints; the reader treats any nonzero int as true.
        parcel.writeInt(if (canAdd) 1 else 0)
        parcel.writeString(merchantName)
        parcel.writeString(merchantEnglishName)
        parcel.writeStringList(optionalOptionNames)
        parcel.writeStringList(requiredOptionNames)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (isInstock) 1 else 0)
        parcel.writeString(sourceType)
        // A nullable Boolean takes two ints: the presence marker, then 1 or 0 for the value.
        if (isFoodMerchant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFoodMerchant) 1 else 0)
        }
        parcel.writeString(brandId)
        parcel.writeString(mainCategoryId)
        parcel.writeString(productId)
        if (productVertical == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productVertical)
        }
        parcel.writeInt(if (hasBuyOneGetOne) 1 else 0)
        parcel.writeInt(productOrderLimit)
        // Each bundle item writes this same full layout, nested inside the parent's stream, so the
        // reader must recurse in step.
        if (bundleItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundleItems.size)
            bundleItems.forEach { it.writeToParcel(parcel, flags) }
        }
        // These lists are nullable; writeStringList records null, and the reader uses
        // createStringArrayList without !! to keep it.
        parcel.writeStringList(marketplaceMainCategories)
        parcel.writeStringList(marketplaceSubCategories)
        parcel.writeString(imageUrl)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<ProductData> {
        /**
         * Arguments are positional and must mirror writeToParcel one-to-one; one extra or missing
         * read shifts every later field. The !! reads match constructor parameters that cannot
         * hold null, such as name, images, the option name lists and imageUrl.
         */
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) {
                        // parcelableCreator from kotlinx.parcelize supplies AdditionalData's
                        // creator, which must read exactly what AdditionalData.writeToParcel
                        // wrote.
                        parcelableCreator<AdditionalData>().createFromParcel(parcel)
                    },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) {
                        // Recursively rebuilds each bundled product from the nested bytes written
                        // by bundleItems.forEach.
                        CREATOR.createFromParcel(parcel)
                    },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for array unparcelling.
         */
        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
