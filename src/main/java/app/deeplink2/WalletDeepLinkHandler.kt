/*
 * Recognizes wallet links, matched by a substring of the URL or by a key in the AppsFlyer click
 * event, as DeeplinkObject.RestaurantsDeeplink, and builds a VIEW intent for the wallet URI from
 * that object.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class WalletDeepLinkHandler : DeeplinkProcessor {

    /**
     * Substring match, so any URL containing "albevo_wallet" maps to RestaurantsDeeplink.
     */
    override fun process(url: String): DeeplinkObject? {
        return when {
            url.contains("albevo_wallet") -> DeeplinkObject.RestaurantsDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            // The key's presence in the click-event JSON is enough; its value is never read.
            deepLink.clickEvent.has("albevo_wallet") -> {
                buildIntent(DeeplinkObject.RestaurantsDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        // Any other DeeplinkObject gives null, so only RestaurantsDeeplink produces an intent.
        return when (deeplinkObject) {
            is DeeplinkObject.RestaurantsDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://albevo_wallet".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
