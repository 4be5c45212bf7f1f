/*
 * Packs the arguments for opening a product page so they can cross an Android Parcel: merchant,
 * optional product, source, slider and carousel positions, chosen add-on ids, custom add-ons and
 * the action type. writeToParcel emits the fields in declaration order, and
 * ProductPageSpecCreator.createFromParcel reads them back in that same order, so adding, removing
 * or reordering a field needs matching changes in both. Nullable ints and lists carry an int
 * presence flag before their data, and strings rely on Parcel's own null handling. Booleans travel
 * as 1 or 0, and the enum travels as its name.
 */
package com.calleria.feature_product.contract

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.Additions

data class ProductPageSpec(
    val merchantId: Int,
    val productId: Int? = null,
    val sourceType: String,
    val marketplaceCategoryId: String? = null,
    val marketplaceSubcategoryId: String? = null,
    val isCommerceMerchant: Boolean,
    val resultKey: String? = null,
    val newProductId: String? = null,
    val businessUnitId: String? = null,
    val sliderName: String? = null,
    val sliderPosition: Int? = null,
    val sliderProductPosition: Int? = null,
    val selectedAdditionalList: List<Int>? = null,
    val customAdditionalList: List<Additions>? = null,
    val productActionType: ProductActionType = ProductActionType.ADD_TO_CART,
    val carouselSetType: Int = 0,
    val isFromFavoriteProduct: Boolean = false,
    val specialRequest: String? = null,
    val resultGrouping: Int? = null,
    val isPrime: Boolean = false,
    val searchTerm: String = "",
    val videoId: Int? = null,
    val flashSaleCarouselName: String? = null,
    val flashSaleCarouselPosition: Int? = null
) : Parcelable {

    /**
     * Parcelled by name, so reading a name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    enum class ProductActionType {
        ADD_TO_CART,
        CHOOSE_PRODUCT
    }

    companion object {
        @JvmField
        val CREATOR = ProductPageSpecCreator()
    }

    class ProductPageSpecCreator : Parcelable.Creator<ProductPageSpec> {
        // Nullable values are read as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel) = ProductPageSpec(
            merchantId = parcel.readInt(),
            productId = if (parcel.readInt() == 0) null else parcel.readInt(),
            sourceType = parcel.readString()!!,
            marketplaceCategoryId = parcel.readString(),
            marketplaceSubcategoryId = parcel.readString(),
            isCommerceMerchant = parcel.readInt() != 0,
            resultKey = parcel.readString(),
            newProductId = parcel.readString(),
            businessUnitId = parcel.readString(),
            sliderName = parcel.readString(),
            sliderPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
            sliderProductPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
            selectedAdditionalList = if (parcel.readInt() == 0) null else {
                // Lists arrive as flag, size, elements; for example [3, 7] is read from 1, 2, 3,
                // 7, and 1, 0 gives an empty list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                list
            },
            customAdditionalList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // readParcelable returns a nullable value, so the list is built as Additions? and
                // then cast to the declared non-null element type.
                val list = ArrayList<Additions?>(size)
                repeat(size) {
                    // Uses this class's loader to resolve the class name that writeParcelable
                    // recorded ahead of each element.
                    list.add(parcel.readParcelable(ProductPageSpec::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                list as List<Additions>
            },
            productActionType = ProductActionType
                .valueOf(parcel.readString()!!),
            carouselSetType = parcel.readInt(),
            isFromFavoriteProduct = parcel.readInt() != 0,
            specialRequest = parcel.readString(),
            resultGrouping = if (parcel.readInt() == 0) null else parcel.readInt(),
            isPrime = parcel.readInt() != 0,
            searchTerm = parcel.readString()!!,
            videoId = if (parcel.readInt() == 0) null else parcel.readInt(),
            flashSaleCarouselName = parcel.readString(),
            flashSaleCarouselPosition = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        @Suppress("NestedBlockDepth")
        override fun newArray(size: Int) = arrayOfNulls<ProductPageSpec>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(merchantId)
            writeNullableInt(productId)
            writeString(sourceType)
            writeString(marketplaceCategoryId)
            writeString(marketplaceSubcategoryId)
            // Read back with != 0, so any non-zero int would also mean true.
            writeInt(if (isCommerceMerchant) 1 else 0)
            writeString(resultKey)
            writeString(newProductId)
            writeString(businessUnitId)
            writeString(sliderName)
            writeNullableInt(sliderPosition)
            writeNullableInt(sliderProductPosition)
            if (selectedAdditionalList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size must come before the elements so the reader knows how many ints to
                // consume.
                writeInt(selectedAdditionalList.size)
                for (item in selectedAdditionalList) {
                    writeInt(item)
                }
            }
            if (customAdditionalList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(customAdditionalList.size)
                for (item in customAdditionalList) {
                    // Each element is written with its class name, which the matching
                    // readParcelable needs.
                    writeParcelable(item, flags)
                }
            }
            // The constant's name rather than its ordinal is stored, so reordering the enum does
            // not change how parcels decode.
            writeString(productActionType.name)
            writeInt(carouselSetType)
            writeInt(if (isFromFavoriteProduct) 1 else 0)
            writeString(specialRequest)
            writeNullableInt(resultGrouping)
            writeInt(if (isPrime) 1 else 0)
            writeString(searchTerm)
            writeNullableInt(videoId)
            writeString(flashSaleCarouselName)
            writeNullableInt(flashSaleCarouselPosition)
        }
    }

    // Nullable value: presence flag followed by the value
    private fun Parcel.writeNullableInt(value: Int?) {
        // For example, null writes a single 0, while 42 writes 1 then 42, which matches the
        // readInt() == 0 checks in createFromParcel.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }
}
