/*
 * Holds one merchant's listing data and moves it across Android parcels. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must change together: adding, removing or reordering a field on one side shifts every
 * later read. Nullable numbers carry a leading int flag (0 for null, 1 for present), lists carry a
 * size prefix, enums travel as their name, and nested types write and read their own sections
 * inline. Private fields are serialized too, so a round trip restores them.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

import android.os.Parcel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable

data class MerchantItem(
    val id: Int,
    val statusMerchant: MerchantStatus,
    val imageUrl: String?,
    val name: String,
    val tags: List<String>,
    val rating: Double?,
    val distance: Double?,
    val englishName: String,
    val isPromoted: Boolean,
    val promotions: List<MerchantPromotion>,
    val averageOrderValue: Int?,
    val timeValue: String,
    val timeUnit: String,
    val productViewType: ProductViewType,
    val minETA: Int,
    private val maxETA: Int,
    val isFavourite: Boolean,
    val businessUnitId: String,
    val mainCategoryId: String,
    private val branchId: String,
    val isCashbackSupported: Boolean,
    private val urlFriendlyName: String?,
    private val vertical: MerchantVertical,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MerchantItem> = object : android.os.Parcelable.Creator<MerchantItem> {

            // Reads the fields strictly in the order writeToParcel wrote them; any mismatch
            // silently misreads all following values rather than failing at once.
            override fun createFromParcel(source: Parcel): MerchantItem {
                val idInt = source.readInt()
                val statusMerchant = MerchantStatus.CREATOR.createFromParcel(source)
                val imageUrlString = source.readString()
                // Non-null strings are asserted with !!, so a parcel holding null at this position
                // throws NullPointerException.
                val nameMerchant = source.readString()!!
                val tagsStrings = source.createStringArrayList()!!
                // Flag 0 means null and no double follows; any other flag reads the double. For
                // example, a written 1 followed by 4.5 yields 4.5, while a written 0 consumes only
                // the flag.
                val ratingDouble = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                val distanceDouble = when (source.readInt()) {
                    0 -> null
                    else -> source.readDouble()
                }
                val englishNameString = source.readString()!!
                val isPromotedBoolean = source.readInt() != 0
                // The size prefix sets how many MerchantPromotion sections are read back to back;
                // for 2 the loop reads exactly two, and for 0 the list stays empty.
                val promotionsSize = source.readInt()
                val promotions = ArrayList<MerchantPromotion>(promotionsSize)
                for (i in 0 until promotionsSize) {
                    promotions.add(MerchantPromotion.CREATOR.createFromParcel(source))
                }
                val averageOrderValueInt = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                }
                val timeValueString = source.readString()!!
                val timeUnitString = source.readString()!!
                val productViewTypeString = source.readString()
                // valueOf throws IllegalArgumentException if the stored name matches no
                // ProductViewType constant, for example after a constant is renamed.
                val productViewType = ProductViewType.valueOf(productViewTypeString!!)
                val minETAInt = source.readInt()
                val maxETAInt = source.readInt()
                val isFavouriteBoolean = source.readInt() != 0
                val businessUnitIdString = source.readString()!!
                val mainCategoryIdString = source.readString()!!
                val branchIdString = source.readString()!!
                val isCashbackSupportedBoolean = source.readInt() != 0
                val urlFriendlyNameString = source.readString()
                val vertical = MerchantVertical.CREATOR.createFromParcel(source)

                return MerchantItem(
                    idInt, statusMerchant, imageUrlString, nameMerchant,
                    tagsStrings, ratingDouble, distanceDouble, englishNameString,
                    isPromotedBoolean, promotions, averageOrderValueInt, timeValueString,
                    timeUnitString, productViewType, minETAInt, maxETAInt,
                    isFavouriteBoolean, businessUnitIdString, mainCategoryIdString, branchIdString,
                    isCashbackSupportedBoolean, urlFriendlyNameString, vertical,
                )
            }

            // Required by Parcelable.Creator for typed arrays; every entry starts as null.
            override fun newArray(size: Int): Array<MerchantItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        statusMerchant.writeToParcel(dest, flags)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeStringList(tags)
        // Writes the presence flag before the value so the reader knows whether a double follows;
        // null writes only the 0.
        when (rating) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(rating)
            }
        }
        when (distance) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(distance)
            }
        }
        dest.writeString(englishName)
        dest.writeInt(if (isPromoted) 1 else 0)
        // The count goes first so the reader knows how many promotion sections to read before
        // averageOrderValue.
        dest.writeInt(promotions.size)
        promotions.forEach { promotion ->
            promotion.writeToParcel(dest, flags)
        }
        when (averageOrderValue) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(averageOrderValue)
            }
        }
        dest.writeString(timeValue)
        dest.writeString(timeUnit)
        // Stored by name rather than ordinal, so reordering ProductViewType constants keeps
        // parcels readable but renaming one does not.
        dest.writeString(productViewType.name)
        dest.writeInt(minETA)
        dest.writeInt(maxETA)
        dest.writeInt(if (isFavourite) 1 else 0)
        dest.writeString(businessUnitId)
        dest.writeString(mainCategoryId)
        dest.writeString(branchId)
        dest.writeInt(if (isCashbackSupported) 1 else 0)
        dest.writeString(urlFriendlyName)
        vertical.writeToParcel(dest, flags)
    }
}
