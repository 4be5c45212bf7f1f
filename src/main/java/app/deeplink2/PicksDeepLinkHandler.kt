/*
 * Recognizes picks links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.CheckoutDeeplink and turns that object into a VIEW intent for the app's picks
 * URI.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class PicksDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        return when {
            // This is a substring match, so a URL containing "picks" anywhere, such as one ending
            // in "/mypicks", also matches.
            url.contains("picks") -> DeeplinkObject.CheckoutDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            deepLink.clickEvent.has("picks") -> {
                buildIntent(DeeplinkObject.CheckoutDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.CheckoutDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://picks".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
