/*
 * Recognizes two URL shapes that carry an order hash and turns either one into an
 * OrderHashDeeplink, which buildIntent turns into a shopapp VIEW intent. The snoosend_tracking
 * check runs first, so a URL matching both shapes takes its hash from the last path segment.
 */
package app.deeplink4

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

/**
 * Handles tracking deep links that carry an order hash, either as the last path
 * segment or as the `orderHash` query parameter.
 */
class TrackingDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        if (url.contains("snoosend_tracking")) {
            val lastPathSegment = uri?.lastPathSegment.orEmpty()
            // A missing or empty segment returns null rather than an object with a blank hash.
            if (lastPathSegment.isEmpty()) return null
            return DeeplinkObject.OrderHashDeeplink(lastPathSegment)
        }

        if (url.contains("send.shopapp.example")) {
            val orderHash = uri?.getQueryParameter("orderHash").orEmpty()
            if (orderHash.isEmpty()) return null
            return DeeplinkObject.OrderHashDeeplink(orderHash)
        }

        return null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        if (deeplinkObject !is DeeplinkObject.OrderHashDeeplink) return null
        val orderHash = deeplinkObject.orderHash
        // buildIntent only produces the path form, so a hash that arrived as a query parameter is
        // re-sent as a path segment.
        val uri = Uri.parse("shopapp://snoosend_tracking/$orderHash")
        return Intent(Intent.ACTION_VIEW, uri)
    }

}
