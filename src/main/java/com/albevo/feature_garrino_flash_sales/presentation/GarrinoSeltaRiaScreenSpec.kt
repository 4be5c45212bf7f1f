/*
 * Carries the cart change and merchant pricing details that a screen receives as an argument,
 * packed into and rebuilt from an Android Parcel. writeToParcel writes the eleven fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two lists
 * must always change together. equals, hashCode and toString cover all eleven fields, which gives
 * the class the value semantics of a data class.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import android.os.Parcel
import android.os.Parcelable
import com.calleria.store.cart.MenuData

/**
 * addedItem and deletedItem may be null and the four strings may not; writeParcelable and
 * readParcelable carry a null MenuData across as null.
 */
class GarrinoSeltaRiaScreenSpec(
    val addedItem: MenuData? = null,
    val deletedItem: MenuData? = null,
    val merchantName: String,
    val merchantEnglishName: String,
    val mainCategoryId: String,
    val merchantId: Int,
    val totalPrice: Int,
    val brandId: String,
    val unixTimestamp: Long,
    val deliveryFee: Int,
    val freeDeliveryTime: Int
) :
    Parcelable {
    /**
     * The companion is named CREATOR so Kotlin emits the static CREATOR field that Android looks
     * up to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<GarrinoSeltaRiaScreenSpec> {

        override fun createFromParcel(parcel: Parcel): GarrinoSeltaRiaScreenSpec {
            // The reads are positional and follow the order in writeToParcel; swapping two Int or
            // two String reads would still compile but would mix up the values. Each readString
            // has !! because the fields are non-null, and a non-null field never writes a null
            // string.
            return GarrinoSeltaRiaScreenSpec(
                parcel.readParcelable(GarrinoSeltaRiaScreenSpec::class.java.classLoader),
                parcel.readParcelable(GarrinoSeltaRiaScreenSpec::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Android uses this to build typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<GarrinoSeltaRiaScreenSpec?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarrinoSeltaRiaScreenSpec) return false

        if (addedItem != other.addedItem) return false
        if (deletedItem != other.deletedItem) return false
        if (merchantName != other.merchantName) return false
        if (merchantEnglishName != other.merchantEnglishName) return false
        if (mainCategoryId != other.mainCategoryId) return false
        if (merchantId != other.merchantId) return false
        if (totalPrice != other.totalPrice) return false
        if (brandId != other.brandId) return false
        if (unixTimestamp != other.unixTimestamp) return false
        if (deliveryFee != other.deliveryFee) return false
        return freeDeliveryTime == other.freeDeliveryTime
    }

    /**
     * Folds the same fields as equals with the usual multiplier of 31, and a null item adds 0, so
     * objects that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = addedItem?.hashCode() ?: 0
        result = 31 * result + (deletedItem?.hashCode() ?: 0)
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + merchantEnglishName.hashCode()
        result = 31 * result + mainCategoryId.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + unixTimestamp.hashCode()
        result = 31 * result + deliveryFee.hashCode()
        result = 31 * result + freeDeliveryTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarrinoSeltaRiaScreenSpec(addedItem=$addedItem, deletedItem=$deletedItem, merchantName=$merchantName, merchantEnglishName=$merchantEnglishName, mainCategoryId=$mainCategoryId, merchantId=$merchantId, totalPrice=$totalPrice, brandId=$brandId, unixTimestamp=$unixTimestamp, deliveryFee=$deliveryFee, freeDeliveryTime=$freeDeliveryTime)"
    }


    /**
     * The flags are passed on unchanged to the two nested MenuData parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(addedItem, flags)
        dest.writeParcelable(deletedItem, flags)
        dest.writeString(merchantName)
        dest.writeString(merchantEnglishName)
        dest.writeString(mainCategoryId)
        dest.writeInt(merchantId)
        dest.writeInt(totalPrice)
        dest.writeString(brandId)
        dest.writeLong(unixTimestamp)
        dest.writeInt(deliveryFee)
        dest.writeInt(freeDeliveryTime)
    }


}
