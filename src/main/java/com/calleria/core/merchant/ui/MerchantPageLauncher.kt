/*
 * Contract for opening a merchant page from a given screen and list position, with extras, and for
 * supplying the source and referrer names.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.os.Bundle
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

interface MerchantPageLauncher {
    fun openMerchantPageActivity(
        context: Context,
        merchantId: Int,
        sourceType: SourceType,
        screenName: String,
        position: Int,
        isSearch: Boolean = false,
        extras: Bundle,
    )
    val sourceName: String
    val referrerName: String
}
