/*
 * Holds one merchant's listing data and passes it between Android components through a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * number or Boolean is preceded by an int flag, 0 for null and 1 for present, and the promotion
 * list also carries its size. StatusMerchant, ProductViewType and each Promotion write and read
 * themselves inside the same parcel.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import app.fee.ProductMerchantData

data class MerchantItem(
    val id: Int,
    val statusMerchant: StatusMerchant,
    val imageUrl: String?,
    val name: String,
    val tags: List<String>,
    val rating: Double?,
    val distance: Double?,
    val englishName: String,
    val isPromoted: Boolean?,
    val promotions: List<Promotion>?,
    val averageOrderValue: Int?,
    val timeValue: String,
    val timeUnit: String,
    val productViewType: ProductViewType,
    public val minETA: Int,
    public var isFavourite: Boolean?,
    val businessUnitId: String,
    val mainCategoryId: String,
    val isCashbackSupported: Boolean
): Parcelable {
    /**
     * Keeps only id, name, englishName, businessUnitId and mainCategoryId; every other field is
     * left out of the summary.
     */
    fun toSummary(): ProductMerchantData {
        return ProductMerchantData(id, name, englishName, businessUnitId, mainCategoryId)
    }
    fun hasTypeTwoPromotion(): Boolean {
        // True when any promotion has kind 2; a null or empty list gives false.
        return promotions?.firstOrNull { it.kind == 2 } != null
    }
    fun isOpen(): Boolean {
        // Only these three statuses count as open; every other StatusMerchant value returns false.
        return statusMerchant == StatusMerchant.Opened || statusMerchant == StatusMerchant.AvailableForTakeaway || statusMerchant == StatusMerchant.OneHourLeft
    }

    /**
     * Each read must match writeToParcel field for field, or every later value is read from the
     * wrong bytes; the !! calls throw if a non-null string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        StatusMerchant.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read first, then createFromParcel runs that many times in order, so a
            // written size of 3 reads three promotions.
            List(parcel.readInt()) { Promotion.CREATOR.createFromParcel(parcel) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        ProductViewType.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        statusMerchant.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeStringList(tags)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(englishName)

        // A nullable Boolean takes two ints: false is written as 1 then 0, and null as a single 0.
        if (isPromoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPromoted) 1 else 0)
        }

        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            promotions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (averageOrderValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(averageOrderValue)
        }
        parcel.writeString(timeValue)
        parcel.writeString(timeUnit)
        productViewType.writeToParcel(parcel, flags)
        parcel.writeInt(minETA)
        if (isFavourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isFavourite is a var, so Kotlin cannot smart-cast it after the null check and needs
            // !! here.
            parcel.writeInt(if (isFavourite!!) 1 else 0)
        }
        parcel.writeString(businessUnitId)
        parcel.writeString(mainCategoryId)
        // The non-null Boolean is a single int with no null flag, matching the final readInt() !=
        // 0.
        parcel.writeInt(if(isCashbackSupported) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantItem> {
            override fun createFromParcel(parcel: Parcel): MerchantItem {
                return MerchantItem(parcel)
            }

            override fun newArray(size: Int): Array<MerchantItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
