/*
 * Describes how a merchants list screen starts: an optional location, a delivery type and one of
 * two list sources. Everything is parcelable, so it can be passed in a bundle.
 */
package com.albevo.feature_merchants_map.presentation.list

import android.os.Parcelable
import com.calleria.ui.ResourceHolder
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.parcelize.Parcelize

@Parcelize
public class MerchantsListLauncher(
    val location: LatitudeLongitude?,
    val deliveryType: DeliveryType,
    val type: Type
): Parcelable {
    /**
     * Sealed, so the paging source's when over it stays exhaustive; each case selects a different
     * backend request.
     */
    public sealed interface Type : Parcelable {
        @Parcelize
        public class FoodCourt(
            val foodCourtId: String,
            val foodCourtName: String,
            val count: Int,
            val filters: EvviNoFilters
        ) : Type

        @Parcelize
        public class MerchantsList(
            val branchIds: List<String>,
            val title: ResourceHolder.Parcelable<CharSequence>
        ) : Type
    }

}
