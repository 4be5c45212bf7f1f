/*
 * Recognizes terms links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.NotificationsDeeplink and turns that object into a VIEW intent for the app's
 * terms URI.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class TermsDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        // This is a substring match, so any URL containing "terms", including longer words that
        // contain it, maps here.
        return when {
            url.contains("terms") -> DeeplinkObject.NotificationsDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            deepLink.clickEvent.has("terms") -> {
                buildIntent(DeeplinkObject.NotificationsDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.NotificationsDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://terms".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
