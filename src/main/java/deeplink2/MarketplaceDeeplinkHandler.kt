/*
 * Maps URLs ending in the product-review segment to an offers deeplink and builds a view intent
 * for it.
 */
package deeplink2

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class MarketplaceDeeplinkHandler : DeeplinkProcessor {
    override fun process(url: String): DeeplinkObject? {
        // URLs with no path segments return null; ".../marketplace_product_review?x=1" still
        // matches because the query is not part of the segment.
        val path = Uri.parse(url).lastPathSegment ?: return null
        return when (path) {
            MARKETPLACE_PRODUCT_REVIEW -> DeeplinkObject.OffersDeeplink
            else -> null
        }
    }

    /**
     * AppsFlyer links are not handled here; this always returns null.
     */
    override fun processLink(deepLink: DeepLink): Intent? = null

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.OffersDeeplink -> Intent(Intent.ACTION_VIEW, Uri.parse(OFFERS_DEEP_LINK))
        else -> null
    }

    private companion object {
        const val MARKETPLACE_PRODUCT_REVIEW = "marketplace_product_review"
        const val OFFERS_DEEP_LINK = "exampleapp://marketplace_product_review"
    }
}
