/*
 * Recognizes loyalty links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.VideoReelDeeplink and turns that object into a VIEW intent for the app's loyalty
 * URI.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class LoyaltyDeepLinkHandler : DeeplinkProcessor {

    /**
     * This is a substring match: any URL containing "loyalty" anywhere matches, and every other
     * URL gives null.
     */
    override fun process(url: String): DeeplinkObject? {
        return when {
            url.contains("loyalty") -> DeeplinkObject.VideoReelDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            // This checks only that a "loyalty" key exists in the click-event JSON; its value is
            // never read.
            deepLink.clickEvent.has("loyalty") -> {
                buildIntent(DeeplinkObject.VideoReelDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.VideoReelDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://loyalty".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
