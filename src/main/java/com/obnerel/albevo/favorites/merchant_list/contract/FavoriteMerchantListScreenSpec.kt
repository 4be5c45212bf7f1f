/*
 * Parcelable arguments for the favorite merchants screen: an optional business unit id and the
 * analytics source type.
 */
package com.obnerel.albevo.favorites.merchant_list.contract

import android.os.Parcelable
import com.albevo.analytics.constants.AnalyticsConstants
import kotlinx.parcelize.Parcelize

@Parcelize
class FavoriteMerchantListScreenSpec(
    val businessUnitId: String?,
    val sourceType: AnalyticsConstants.Events.FavoriteMerchantsViewed.SourceType
) : Parcelable
