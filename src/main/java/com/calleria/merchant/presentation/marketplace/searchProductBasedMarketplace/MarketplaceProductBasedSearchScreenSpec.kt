package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "spec" argument of the product-based search: the category searched in (null ids fall back to
 * the marketplace's root category), where the search was started from, and the marketplace
 * homepage feed it was opened from, if any.
 */
@Parcelize
class MarketplaceProductBasedSearchScreenSpec(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val searchSource: String? = null,
    val referrer: String? = null,
    val mpHomepageFeed: String? = null,
    val fuzzySearchEnabled: Boolean = false,
    val searchQuery: String? = null,
) : Parcelable {

    /** Opened from the marketplace homepage feed. */
    fun isFromHomepage(): Boolean = mpHomepageFeed != null
}
