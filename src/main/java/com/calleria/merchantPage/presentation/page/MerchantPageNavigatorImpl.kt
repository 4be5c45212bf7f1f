/*
 * Launches the merchant page activity. It builds the intent through
 * MerchantPageActivity.newMerchantPrimeIntent, merges the caller's extras over it, and starts it
 * from the given context. It also exposes two fixed key strings through MerchantPageLauncher's
 * sourceName and referrerName.
 */
package com.calleria.merchantPage.presentation.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

internal class MerchantPageNavigatorImpl : MerchantPageLauncher {
    private val orderAgainPositionKey: String = "order_again_position"
    private val productViewTypeKey: String = "product_view_type"

    /**
     * The first six arguments go to the intent factory; extras is only merged afterwards.
     */
    override fun openMerchantPageActivity(
        context: Context,
        merchantId: Int,
        sourceType: SourceType,
        sourceName: String,
        productMenuId: Int,
        orderAgainMerchant: Boolean,
        extras: Bundle
    ) {
        val deepLinkIntent: Intent = MerchantPageActivity.newMerchantPrimeIntent(context, merchantId, sourceType, sourceName, productMenuId, orderAgainMerchant)
        // Caller extras are added after the intent is built, so an extra with the same key
        // overrides the value set by newMerchantPrimeIntent.
        deepLinkIntent.putExtras(extras)
        context.startActivity(deepLinkIntent)
    }

    /**
     * Returns the constant "order_again_position" on every read.
     */
    override val sourceName: String get() {
        return orderAgainPositionKey
    }

    /**
     * Returns the constant "product_view_type" on every read.
     */
    override val referrerName: String get() {
        return productViewTypeKey
    }
}
