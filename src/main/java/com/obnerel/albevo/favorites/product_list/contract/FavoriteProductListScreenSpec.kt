/*
 * Carries the favorites product list screen's arguments through a Parcel: an optional collection
 * id, an optional collection type and a required source type, with enums written as their names.
 * writeToParcel and createFromParcel must keep the same field order, because the reader takes the
 * values back in the order they were written.
 */
package com.obnerel.albevo.favorites.product_list.contract

import android.os.Parcel
import android.os.Parcelable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.albevo.analytics.constants.AnalyticsConstants

class FavoriteProductListScreenSpec(
    val collectionId: String?,
    val collectionType: FavoriteItemsCollectionType?,
    val sourceType: AnalyticsConstants.Events.FavoriteProductsViewed.SourceType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(collectionId)
            // A 0/1 int flag comes before the type name so a null collection type can be told
            // apart on reading, and the reader checks the same flag before calling valueOf.
            if (collectionType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(collectionType.name)
            }
            writeString(sourceType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<FavoriteProductListScreenSpec> {
        override fun createFromParcel(parcel: Parcel): FavoriteProductListScreenSpec {
            return FavoriteProductListScreenSpec(
                collectionId = parcel.readString(),
                collectionType = if (parcel.readInt() == 0) null else FavoriteItemsCollectionType.valueOf(parcel.readString()!!),
                sourceType = AnalyticsConstants.Events.FavoriteProductsViewed.SourceType.valueOf(
                    parcel.readString()!!
                )
            )
        }

        override fun newArray(size: Int): Array<FavoriteProductListScreenSpec?> {
            return arrayOfNulls(size)
        }
    }
}
