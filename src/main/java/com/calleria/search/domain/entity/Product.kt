/*
 * Product is a search-result item that can become a cart MenuData and can be sent through an
 * Android Parcel. writeToParcel and ProductCreator.createFromParcel must handle the fields in
 * exactly the same order, because a Parcel carries no field names. Each nullable Double, Int or
 * Boolean is sent as a presence int (0 for null, 1 otherwise) followed by the value when present.
 * toMenuData maps pricing, stock and merchant status onto the cart model and fills fields that
 * have no source here with fixed zeros or nulls.
 */
package com.calleria.search.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.store.cart.MenuData

class Product(
    val id: Int,
    val name: String,
    private val englishName: String,
    private val description: String?,
    private val price: Double,
    private val originalPrice: Double,
    private val discountPrice: Double?,
    private val latitude: Double,
    private val longitude: Double,
    private val available: Boolean,
    private val imageUrl: List<String>,
    private val minOrderQuantity: Int,
    private val maxOrderQuantity: Int,
    private val discountPercent: Int?,
    private val merchantName: String,
    private val merchantId: Int,
    private val merchantStatus: StatusMerchant? = null,
    private val merchantCity: String? = null,
    private val merchantAddress: String?,
    private val featured: Boolean?,
    private val merchantLogoUrl: String?,
    private val merchantCode: String?,
    private val sortOrder: Int?,
    private val hasVariants: Boolean,
    private val stockLevel: Int,
    private val marketplaceMainCategories: List<String>,
    private val marketplaceSubCategories: List<String>
) : Parcelable {
    /**
     * Only three statuses count as open, and a null status is not in the list, so this is false
     * for null.
     */
    private val isMerchantOpen get() = merchantStatus in listOf(StatusMerchant.Opened, StatusMerchant.AvailableForTakeaway, StatusMerchant.OneHourLeft)

    fun toMenuData() = MenuData(
        id = id,
        name = name,
        englishName = englishName,
        description = description,
        price = price,
        priceOld = discountPrice?.let { originalPrice },
        minPrice = price,
        basePrice = originalPrice,
        discount = (discountPercent ?: 0).toDouble(),
        categoryId = 0,
        menuId = 0,
        images = imageUrl,
        merchantId = merchantId,
        promoted = if (featured == true) 1 else 0,
        additionalRequired = if (hasVariants) 1 else 0,
        stockCount = stockLevel,
        hasInventory = 0,
        // an unknown merchant status counts as open
        canAdd = merchantStatus == null || isMerchantOpen,
        isInstock = available,
        marketplaceMainCategories = marketplaceMainCategories,
        marketplaceSubCategories = marketplaceSubCategories,
        merchantName = merchantName,
        productId = null,
        productVertical = null,
    ).apply { quantity = 0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()

        class ProductCreator : Parcelable.Creator<Product> {
            // This reads values in the same order writeToParcel writes them. The `!!` reads throw
            // if a null string or list arrives where a non-null field is expected. Each optional
            // field reads its presence int first and reads the value only when that int is
            // non-zero.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Product(
                    id = readInt(),
                    name = readString()!!,
                    englishName = readString()!!,
                    description = readString(),
                    price = readDouble(),
                    originalPrice = readDouble(),
                    discountPrice = if (readInt() == 0) null else readDouble(),
                    latitude = readDouble(),
                    longitude = readDouble(),
                    available = readInt() != 0,
                    imageUrl = createStringArrayList()!!,
                    minOrderQuantity = readInt(),
                    maxOrderQuantity = readInt(),
                    discountPercent = if (readInt() == 0) null else readInt(),
                    merchantName = readString()!!,
                    merchantId = readInt(),
                    merchantStatus = readParcelable(Product::class.java.classLoader),
                    merchantCity = readString(),
                    merchantAddress = readString(),
                    featured = if(readInt() == 0) null else readInt() != 0,
                    merchantLogoUrl = readString(),
                    merchantCode = readString(),
                    sortOrder = if (readInt() == 0) null else readInt(),
                    hasVariants = readInt() != 0,
                    stockLevel = readInt(),
                    marketplaceMainCategories = createStringArrayList()!!,
                    marketplaceSubCategories = createStringArrayList()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * This must stay in step with createFromParcel. Adding, removing or moving a field on one side
     * only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(englishName)
        writeString(description)
        writeDouble(price)
        writeDouble(originalPrice)
        // let returns Unit here, so the elvis branch runs only when discountPrice is null. A value
        // of 8.0 writes 1 and then 8.0, and null writes just 0.
        discountPrice?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(if (available) 1 else 0)
        writeStringList(imageUrl)
        writeInt(minOrderQuantity)
        writeInt(maxOrderQuantity)
        discountPercent?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(merchantName)
        writeInt(merchantId)
        writeParcelable(merchantStatus, flags)
        writeString(merchantCity)
        writeString(merchantAddress)
        // featured uses two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0.
        featured?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        writeString(merchantLogoUrl)
        writeString(merchantCode)
        sortOrder?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeInt(if (hasVariants) 1 else 0)
        writeInt(stockLevel)
        writeStringList(marketplaceMainCategories)
        writeStringList(marketplaceSubCategories)
    }
}
