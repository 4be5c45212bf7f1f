/*
 * Recognizes subscriptions links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.HelpDeeplink and turns that object into a VIEW intent for the app's subscriptions
 * URI.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class SubscriptionsDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        return when {
            url.contains("subscriptions") -> DeeplinkObject.HelpDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            // This checks only that a "subscriptions" key exists in the click-event JSON; its
            // value is not read.
            deepLink.clickEvent.has("subscriptions") -> {
                buildIntent(DeeplinkObject.HelpDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.HelpDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://subscriptions".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
