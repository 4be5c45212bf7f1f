/*
 * Merchant is a data class holding one merchant's listing, status, location, delivery, promotion
 * and cashback details, and it implements Parcelable so it can be passed through an Android
 * Parcel. writeToParcel writes each field in a fixed order, and MerchantCreator.createFromParcel
 * reads them back in exactly that order, because a Parcel stores no field names. Nullable numbers
 * and flags are written as an int presence marker followed by the value. Lists are written as a
 * count and then their elements. Enums are written by name, and nested types write and read
 * themselves through their own writeToParcel and CREATOR.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.DeliveryFeeConfig

/**
 * Because this is a data class, equals and hashCode compare every constructor property, including
 * the mutable isFavourite. Properties with defaults can be left out by callers, but they are still
 * written to and read from the parcel.
 */
data class Merchant(
    val id: Int,
    val name: String,
    val englishName: String,


    val merchantVertical: MerchantVertical,
    val imageUrl: String?, // Nullable

    val rating: Double?, // Nullable

    val merchantRating: MerchantRatingReview?,

    val distance: Double?,

    val tags: List<String>,
    val timeStr: String,
    val minEta: Int,

    val hasTakeAway: Boolean,
    val isTaldeTecSupported: Boolean,

    val businessUnitId: String,
    val merchantStatus: MerchantStatus,
    val merchantStatusStr: String,

    val description: String,
    val timeUntil: String,

    val infoTitle: String,
    val infoMessage: String,
    val infoStatus: String,

    val hasInventory: Int,

    val shortDescription: String?,
    val isBusyByCrunchMode: Boolean,

    val selfPickupEstimation: Int,
    val address: String,
    val lat: Double,
    val lng: Double,

    val menuId: Int,
    val productViewType: ProductViewType,

    val weekdayAvailability: List<WeekdayAvailability>? = null, // Nullable

    val isFoodMerchant: Boolean = false,
    val isOwnDelivery: Boolean,

    val deliveryFeeConfig: List<DeliveryFeeConfig>,
    val mainCategoryId: String,
    val branchId: String?,

    val isSpecialRequestSupported: Boolean,

    val promotions: List<MerchantPromotion>?,
    val isPromoted: Boolean?,

    val averageOrderValue: Int?,
    var isFavourite: Boolean?, // Nullable

    val cashbackMinAmount: Double,
    val isCashbackSupported: Boolean,

    val featuredLogoUrl: String?, // Nullable
    val isAvailableForDeliveryNow: Boolean,

    val timeAverage: Int?,
    val consultation: Consultation,

    val courierType: CourierType,

    val useBiggerCards: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Merchant> = MerchantCreator()
    }

    // Returning 0 declares that the parceled content carries no file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(englishName)
            // The nested vertical writes its own fields inline at this point, so the reader must
            // call MerchantVertical.CREATOR at the same position.
            merchantVertical.writeToParcel(this, flags)
            // writeString accepts null and readString gives it back as null, so nullable strings
            // such as imageUrl, shortDescription, branchId and featuredLogoUrl need no separate
            // presence marker.
            writeString(imageUrl)
            // Presence marker pattern: a rating of 4.5 is written as int 1 then double 4.5, while
            // null is written as int 0 alone. The reader checks that marker before it decides
            // whether to call readDouble.
            if (rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(rating)
            }
            if (merchantRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                merchantRating.writeToParcel(this, flags)
            }
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(distance)
            }
            // This pairs with createStringArrayList on the read side, whose !! relies on tags
            // always being non-null.
            writeStringList(tags)
            writeString(timeStr)
            writeInt(minEta)
            writeInt(hasTakeAway.asInt())
            writeInt(isTaldeTecSupported.asInt())
            writeString(businessUnitId)
            merchantStatus.writeToParcel(this, flags)
            writeString(merchantStatusStr)
            writeString(description)
            writeString(timeUntil)
            writeString(infoTitle)
            writeString(infoMessage)
            writeString(infoStatus)
            writeInt(hasInventory)
            writeString(shortDescription)
            writeInt(isBusyByCrunchMode.asInt())
            writeInt(selfPickupEstimation)
            writeString(address)
            writeDouble(lat)
            writeDouble(lng)
            writeInt(menuId)
            // The enum travels as its constant name, and the reader's valueOf needs that exact
            // name to exist in ProductViewType.
            writeString(productViewType.name)
            // A present list writes a marker and then a size. An empty list therefore becomes 1, 0
            // and comes back as an empty list, while null becomes 0 and comes back as null.
            if (weekdayAvailability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(weekdayAvailability.size)
                weekdayAvailability.forEach { it.writeToParcel(this, flags) }
            }

            writeInt(isFoodMerchant.asInt())
            writeInt(isOwnDelivery.asInt())

            // deliveryFeeConfig is non-null, so only its size is written, with no presence marker
            // in front of it.
            writeInt(deliveryFeeConfig.size)
            deliveryFeeConfig.forEach { it.writeToParcel(this, flags) }

            writeString(mainCategoryId)
            writeString(branchId)
            writeInt(isSpecialRequestSupported.asInt())

            if (promotions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(promotions.size)
                promotions.forEach { it.writeToParcel(this, flags) }
            }

            // The marker and the boolean together keep three states apart: null, false and true.
            if (isPromoted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isPromoted.asInt())
            }

            if (averageOrderValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(averageOrderValue)
            }

            if (isFavourite == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // isFavourite is a var property, so Kotlin cannot smart-cast it after the null
                // check, and the explicit !! is needed to reach asInt.
                writeInt(isFavourite!!.asInt())
            }

            writeDouble(cashbackMinAmount)
            writeInt(isCashbackSupported.asInt())
            writeString(featuredLogoUrl)
            writeInt(isAvailableForDeliveryNow.asInt())

            if (timeAverage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(timeAverage)
            }

            // consultation is non-null, so it is written straight away through its own
            // writeToParcel, with no marker.
            consultation.writeToParcel(this, flags)

            writeString(courierType.name)

            // This is the last value written, and createFromParcel must read exactly as many
            // values as this method writes, in the same order.
            writeInt(useBiggerCards.asInt())
        }
    }

    // This Creator is what the CREATOR field returns; it rebuilds a Merchant from the stream that
    // writeToParcel produced.
    class MerchantCreator: android.os.Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            with(parcel) {
                // Kotlin evaluates named arguments in the order they appear at the call site. This
                // argument list therefore is the read order, so moving an argument shifts every
                // read after it.
                return Merchant(
                    id = readInt(),
                    name = readString()!!,
                    englishName = readString()!!,
                    merchantVertical = MerchantVertical.CREATOR.createFromParcel(this),
                    imageUrl = readString(),
                    rating = if (readInt() == 0) null else readDouble(),
                    merchantRating = if (readInt() == 0) null
                    else MerchantRatingReview.CREATOR.createFromParcel(this),
                    distance = if (readInt() == 0) null else readDouble(),
                    tags = createStringArrayList()!!,
                    timeStr = readString()!!,
                    minEta = readInt(),
                    hasTakeAway = readInt().asBoolean(),
                    isTaldeTecSupported = readInt().asBoolean(),
                    businessUnitId = readString()!!,
                    merchantStatus = MerchantStatus.CREATOR.createFromParcel(this),
                    merchantStatusStr = readString()!!,
                    description = readString()!!,
                    timeUntil = readString()!!,
                    infoTitle = readString()!!,
                    infoMessage = readString()!!,
                    infoStatus = readString()!!,
                    hasInventory = readInt(),
                    shortDescription = readString(),
                    isBusyByCrunchMode = readInt().asBoolean(),
                    selfPickupEstimation = readInt(),
                    address = readString()!!,
                    lat = readDouble(),
                    lng = readDouble(),
                    menuId = readInt(),
                    productViewType = ProductViewType.valueOf(readString()!!),
                    weekdayAvailability = if (readInt() == 0) null
                    else List(readInt()) {
                        // List(n) runs this lambda n times in index order, and each run reads one
                        // WeekdayAvailability from the parcel.
                        WeekdayAvailability.CREATOR.createFromParcel(this)
                    },
                    isFoodMerchant = readInt().asBoolean(),
                    isOwnDelivery = readInt().asBoolean(),
                    deliveryFeeConfig = List(readInt()) {
                        // With no presence marker here, the first int read is the size itself,
                        // which matches what writeToParcel writes for deliveryFeeConfig.
                        DeliveryFeeConfig.CREATOR.createFromParcel(this)
                    },
                    mainCategoryId = readString()!!,
                    branchId = readString(),
                    isSpecialRequestSupported = readInt().asBoolean(),
                    promotions = if (readInt() == 0) null
                    else List(readInt()) { MerchantPromotion.CREATOR.createFromParcel(this) },
                    isPromoted = if (readInt() == 0) null else readInt().asBoolean(),
                    averageOrderValue = if (readInt() == 0) null else readInt(),
                    isFavourite = if (readInt() == 0) null else readInt().asBoolean(),
                    cashbackMinAmount = readDouble(),
                    isCashbackSupported = readInt().asBoolean(),
                    featuredLogoUrl = readString(),
                    isAvailableForDeliveryNow = readInt().asBoolean(),
                    timeAverage = if (readInt() == 0) null else readInt(),
                    consultation = Consultation.CREATOR.createFromParcel(this),
                    courierType = CourierType.valueOf(readString()!!),
                    useBiggerCards = readInt().asBoolean()
                )
            }
        }

        /**
         * newArray fulfils the Creator contract by returning an array of the requested size filled
         * with nulls.
         */
        override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
    }

}
