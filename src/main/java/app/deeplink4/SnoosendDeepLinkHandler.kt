/*
 * Maps snoosend URLs and AppsFlyer deep links to an order-tracking object, and maps that object
 * back to a VIEW intent. process reads a trailing number from the URL, processLink only checks the
 * click event for a key, and buildIntent rebuilds a shopapp URI from the object.
 */
package app.deeplink4

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

/**
 * Handles snoosend deep links, optionally carrying a drop-off address type.
 */
class SnoosendDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        if (url.contains("snoosend")) {
            // The digits after drop_off_address_type/ become the id, so
            // ".../drop_off_address_type/42" yields 42. If nothing matches, or the number is out
            // of Int range, the id is null but a tracking object is still returned.
            val matchResult = Regex("^.+drop_off_address_type/(\\d+)$").find(url)
            val lastPathSegment = matchResult?.groups?.get(1)?.value
            val orderId = lastPathSegment?.toIntOrNull()
            return DeeplinkObject.OrderTrackingDeeplink(orderId)
        }

        return null
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        if (clickEvent.has("snoosend")) {
            return buildIntent(DeeplinkObject.OrderTrackingDeeplink())
        }


        return null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        if (deeplinkObject !is DeeplinkObject.OrderTrackingDeeplink) return null
        val orderId = deeplinkObject.orderId
        val uriString = if (orderId != null) {
            "shopapp://snoosend/drop_off_address_type/$orderId"
        } else "shopapp://snoosend"

        val uri = Uri.parse(uriString)
        return Intent(Intent.ACTION_VIEW, uri)
    }

}
