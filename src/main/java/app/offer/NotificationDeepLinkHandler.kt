package app.offer

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

/**
 * Cart links, as cart-reminder notifications and the app's own screens send them ("albevo://cart").
 * The host or a whole path segment must be "cart", so "cart" inside another word or a query does
 * not match.
 */
class NotificationDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        return if (uri.host == CART || uri.pathSegments.orEmpty().contains(CART)) {
            DeeplinkObject.CartDeeplink
        } else {
            null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return if (deepLink.clickEvent.has(CART)) buildIntent(DeeplinkObject.CartDeeplink) else null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.CartDeeplink -> Intent(Intent.ACTION_VIEW, Uri.parse("albevo://$CART"))
        else -> null
    }

    private companion object {
        const val CART = "cart"
    }
}
