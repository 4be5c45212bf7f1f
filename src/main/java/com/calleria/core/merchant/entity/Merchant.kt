/*
 * Describes a merchant as a data record, derives status checks from its fields, and converts it to
 * and from an Android Parcel so it can be passed between components. writeToParcel emits each
 * field in a fixed order, and MerchantCreator.createFromParcel reads them back in that same order,
 * so the two must change together. Nullable numbers, booleans, nested objects and lists are
 * preceded by a 0/1 presence int, and lists then carry their size before their items. The status
 * getters only compare statusMerchant and a few flags.
 */
package com.calleria.core.merchant.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.store.MerchantVertical

/**
 * Each constructor parameter is also a Parcel slot. Adding one needs a matching write in
 * writeToParcel, a read at the same position in createFromParcel, and an argument in the
 * constructor call there. Only isFavourite is mutable.
 */
data class Merchant(
    val id: Int,
    val name: String,
    val englishName: String,
    val merchantVertical: MerchantVertical,
    val imageUrl: String?,
    val rating: Double?,
    val merchantRating: MerchantRatingReview?,
    val distance: Double?,
    val tags: List<String>,
    val timeStr: String,
    val minEta: Int,
    val hasTakeAway: Boolean,
    val isTaldeTecSupported: Boolean,
    val businessUnitId: String,
    val statusMerchant: StatusMerchant,
    val statusMerchantStr: String,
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
    val weekdayAvailability: List<WeekdayAvailability>? = null,
    val isFoodMerchant: Boolean = false,
    val isOwnDelivery: Boolean,
    val deliveryFeeConfig: List<DeliveryFeeConfig>,
    val mainCategoryId: String,
    val branchId: String?,
    val headerData: MerchantHeaderData?,
    val isSpecialRequestSupported: Boolean,
    val promotions: List<Promotion>?,
    val isPromoted: Boolean?,
    val averageOrderValue: Int?,
    var isFavourite: Boolean?,
    val cashbackMinAmount: Double,
    val isCashbackSupported: Boolean,
    val featuredLogoUrl: String?,
    val isAvailableForDeliveryNow: Boolean,
    val timeAverage: Int?,
    val consultation: Consultation,
    val courierType: CourierType,
    val useBiggerCards: Boolean = false,
    val isProductReplacementSupported: Boolean = false,
    // Minutes one booked slot lasts (appointment merchants); null when the merchant books none.
    val appointmentDuration: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = MerchantCreator()
    }

    // True only for exactly 1. Values such as 0, 2 or -1 all give false.
    val isInventoryAvailable: Boolean
        get() = hasInventory == 1

    val isViewOrSubCategory: Boolean
        get() = productViewType == ProductViewType.View || productViewType == ProductViewType.SubCategoryView

    // Unlike isOpenForOrders, this leaves out AvailableForTakeaway.
    val isOpened: Boolean
        get() = statusMerchant == StatusMerchant.Opened || statusMerchant == StatusMerchant.OneHourLeft

    val isOpenForOrders: Boolean
        get() =
            statusMerchant == StatusMerchant.Opened ||
                statusMerchant == StatusMerchant.AvailableForTakeaway ||
                statusMerchant == StatusMerchant.OneHourLeft

    val isBusyOrClosed: Boolean
        get() = statusMerchant == StatusMerchant.Busy || statusMerchant == StatusMerchant.Closed

    val isAvailableForTakeaway: Boolean
        get() = statusMerchant == StatusMerchant.AvailableForTakeaway

    // AvailableForTakeaway always passes. Opened or OneHourLeft passes when crunch mode is off,
    // or, even in crunch mode, when the merchant is not a food merchant. Example: Opened with
    // isBusyByCrunchMode true and isFoodMerchant true gives false, and setting isFoodMerchant to
    // false makes it true. Any other status gives false.
    val isDeliverableNow: Boolean
        get() =
            ((statusMerchant == StatusMerchant.Opened || statusMerchant == StatusMerchant.OneHourLeft) && !isBusyByCrunchMode) ||
                statusMerchant == StatusMerchant.AvailableForTakeaway ||
                ((statusMerchant == StatusMerchant.Opened || statusMerchant == StatusMerchant.OneHourLeft || statusMerchant == StatusMerchant.AvailableForTakeaway) && !isFoodMerchant)

    // Groups the non-closed availability entries by their day; empty when no availability is set.
    fun groupAvailabilityByWeekday(): Map<Int, List<WeekdayAvailability>> =
        weekdayAvailability
            ?.filter { !it.isClosed }
            ?.groupBy { it.day }
            ?: emptyMap()


    // Reads fields in exactly the order writeToParcel writes them. A single mismatch shifts every
    // later read onto the wrong bytes.
    class MerchantCreator : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            val id = parcel.readInt()
            // The !! turns a null string read into a non-null slot into a NullPointerException
            // instead of building a bad object.
            val name = parcel.readString()!!
            val englishName = parcel.readString()!!
            // readParcelable uses Merchant's class loader to resolve the MerchantVertical class.
            val merchantVertical = parcel.readParcelable<MerchantVertical>(Merchant::class.java.classLoader)!!
            val imageUrl = parcel.readString()
            // A leading 0 means null with no value following. Any other int means the value comes
            // next, matching the flag writes in writeToParcel.
            val rating = if (parcel.readInt() == 0) null else parcel.readDouble()
            val merchantRating = if (parcel.readInt() == 0) null else MerchantRatingReview.CREATOR.createFromParcel(parcel)
            val distance = if (parcel.readInt() == 0) null else parcel.readDouble()
            // Reads back the list that writeStringList wrote.
            val tags = parcel.createStringArrayList()!!
            val timeStr = parcel.readString()!!
            val minEta = parcel.readInt()
            val hasTakeAway = parcel.readInt() != 0
            val isTaldeTecSupported = parcel.readInt() != 0
            val businessUnitId = parcel.readString()!!
            // statusMerchant was written inline with its own writeToParcel, not writeParcelable,
            // so it is rebuilt directly through its CREATOR.
            val statusMerchant = StatusMerchant.CREATOR.createFromParcel(parcel)
            val statusMerchantStr = parcel.readString()!!
            val description = parcel.readString()!!
            val timeUntil = parcel.readString()!!
            val infoTitle = parcel.readString()!!
            val infoMessage = parcel.readString()!!
            val infoStatus = parcel.readString()!!
            val hasInventory = parcel.readInt()
            val shortDescription = parcel.readString()
            val isBusyByCrunchMode = parcel.readInt() != 0
            val selfPickupEstimation = parcel.readInt()
            val address = parcel.readString()!!
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            val menuId = parcel.readInt()
            val productViewType = ProductViewType.CREATOR.createFromParcel(parcel)
            // A nullable list uses a flag, then a size, then each item, the same layout
            // writeNullableList produces.
            val weekdayAvailability = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<WeekdayAvailability>(size).apply {
                    repeat(size) { add(WeekdayAvailability.CREATOR.createFromParcel(parcel)) }
                }
            }
            val isFoodMerchant = parcel.readInt() != 0
            val isOwnDelivery = parcel.readInt() != 0
            // deliveryFeeConfig is non-null, so it has no presence flag, only a size.
            val feeConfigSize = parcel.readInt()
            val deliveryFeeConfig = ArrayList<DeliveryFeeConfig>(feeConfigSize).apply {
                repeat(feeConfigSize) { add(DeliveryFeeConfig.CREATOR.createFromParcel(parcel)) }
            }
            val mainCategoryId = parcel.readString()!!
            val branchId = parcel.readString()
            val headerData = if (parcel.readInt() == 0) null else MerchantHeaderData.CREATOR.createFromParcel(parcel)
            val isSpecialRequestSupported = parcel.readInt() != 0
            val promotions = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<Promotion>(size).apply {
                    repeat(size) { add(Promotion.CREATOR.createFromParcel(parcel)) }
                }
            }
            // Nullable booleans use two ints: the presence flag, then 1 or 0 for the value.
            val isPromoted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val averageOrderValue = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFavourite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cashbackMinAmount = parcel.readDouble()
            val isCashbackSupported = parcel.readInt() != 0
            val featuredLogoUrl = parcel.readString()
            val isAvailableForDeliveryNow = parcel.readInt() != 0
            val timeAverage = if (parcel.readInt() == 0) null else parcel.readInt()
            val consultation = Consultation.CREATOR.createFromParcel(parcel)
            // The enum is stored by name. A name that is not in CourierType makes valueOf throw
            // IllegalArgumentException.
            val courierType = CourierType.valueOf(parcel.readString()!!)
            val useBiggerCards = parcel.readInt() != 0
            val isProductReplacementSupported = parcel.readInt() != 0
            val appointmentDuration = if (parcel.readInt() == 0) null else parcel.readInt()

            // The arguments are positional, so their order must follow Merchant's parameter list.
            return Merchant(
                id, name, englishName, merchantVertical, imageUrl,
                rating, merchantRating, distance, tags, timeStr,
                minEta, hasTakeAway, isTaldeTecSupported, businessUnitId,
                statusMerchant, statusMerchantStr, description, timeUntil,
                infoTitle, infoMessage, infoStatus, hasInventory,
                shortDescription, isBusyByCrunchMode, selfPickupEstimation,
                address, lat, lng, menuId, productViewType,
                weekdayAvailability, isFoodMerchant, isOwnDelivery,
                deliveryFeeConfig, mainCategoryId, branchId, headerData,
                isSpecialRequestSupported, promotions, isPromoted,
                averageOrderValue, isFavourite, cashbackMinAmount,
                isCashbackSupported, featuredLogoUrl, isAvailableForDeliveryNow,
                timeAverage, consultation, courierType, useBiggerCards,
                isProductReplacementSupported, appointmentDuration
            )
        }

        // The framework uses this to allocate arrays of merchants, and every slot starts as null.
        override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
    }

    // A value of 0 means the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // The field order here is the wire format that createFromParcel reads, so keep the two in
    // step. Example: a rating of 4.5 writes int 1 and then double 4.5, while a null rating writes
    // only int 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(englishName)
        dest.writeParcelable(merchantVertical, flags)
        // writeString accepts null, so nullable strings need no separate flag.
        dest.writeString(imageUrl)
        if (rating == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(rating) }
        if (merchantRating == null) dest.writeInt(0) else { dest.writeInt(1); merchantRating.writeToParcel(dest, flags) }
        if (distance == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(distance) }
        dest.writeStringList(tags)
        dest.writeString(timeStr)
        dest.writeInt(minEta)
        dest.writeInt(if (hasTakeAway) 1 else 0)
        dest.writeInt(if (isTaldeTecSupported) 1 else 0)
        dest.writeString(businessUnitId)
        statusMerchant.writeToParcel(dest, flags)
        dest.writeString(statusMerchantStr)
        dest.writeString(description)
        dest.writeString(timeUntil)
        dest.writeString(infoTitle)
        dest.writeString(infoMessage)
        dest.writeString(infoStatus)
        dest.writeInt(hasInventory)
        dest.writeString(shortDescription)
        dest.writeInt(if (isBusyByCrunchMode) 1 else 0)
        dest.writeInt(selfPickupEstimation)
        dest.writeString(address)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeInt(menuId)
        productViewType.writeToParcel(dest, flags)
        writeNullableList(dest, weekdayAvailability, flags)
        dest.writeInt(if (isFoodMerchant) 1 else 0)
        dest.writeInt(if (isOwnDelivery) 1 else 0)
        // The size is written first so the reader knows how many items follow and can preallocate.
        dest.writeInt(deliveryFeeConfig.size)
        deliveryFeeConfig.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(mainCategoryId)
        dest.writeString(branchId)
        if (headerData == null) dest.writeInt(0) else { dest.writeInt(1); headerData.writeToParcel(dest, flags) }
        dest.writeInt(if (isSpecialRequestSupported) 1 else 0)
        writeNullableList(dest, promotions, flags)
        if (isPromoted == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isPromoted) 1 else 0) }
        if (averageOrderValue == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(averageOrderValue) }
        // isFavourite is a var, so it is copied to a local before the null check to let Kotlin
        // smart-cast it to Boolean.
        val favourite = isFavourite
        if (favourite == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (favourite) 1 else 0) }
        dest.writeDouble(cashbackMinAmount)
        dest.writeInt(if (isCashbackSupported) 1 else 0)
        dest.writeString(featuredLogoUrl)
        dest.writeInt(if (isAvailableForDeliveryNow) 1 else 0)
        if (timeAverage == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(timeAverage) }
        consultation.writeToParcel(dest, flags)
        // Only the constant's name is written. Renaming a CourierType constant breaks reading
        // parcels written under the old name.
        dest.writeString(courierType.name)
        dest.writeInt(if (useBiggerCards) 1 else 0)
        dest.writeInt(if (isProductReplacementSupported) 1 else 0)
        if (appointmentDuration == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(appointmentDuration) }
    }

    // Example: a list of two promotions writes 1, then 2, then both items, and a null list writes
    // only 0. Items are written inline, without class names, so the reader must call each item
    // type's CREATOR directly, as createFromParcel does.
    private fun <T : Parcelable> writeNullableList(dest: Parcel, list: List<T>?, flags: Int) {
        if (list == null) dest.writeInt(0)
        else { dest.writeInt(1); dest.writeInt(list.size); list.forEach { it.writeToParcel(dest, flags) } }
    }
}
