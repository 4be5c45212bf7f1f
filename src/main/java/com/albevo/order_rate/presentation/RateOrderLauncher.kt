/*
 * Parcelable wrapper that carries a SourceType inside a Bundle, as read by
 * OrderRateBottomSheetV2Args.
 */
package com.albevo.order_rate.presentation

import android.os.Parcelable
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderRated.Params.SourceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateOrderLauncher(
    val sourceType: SourceType
) : Parcelable
