/*
 * Recognizes privacy policy links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.ProfileDeeplink and builds a VIEW intent for the privacy policy URI from it.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class PrivacyPolicyDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        return when {
            url.contains("privacy_policy") -> DeeplinkObject.ProfileDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            // processLink goes through buildIntent, so both entry points produce the same intent;
            // only the key's presence in the click event is checked.
            deepLink.clickEvent.has("privacy_policy") -> {
                buildIntent(DeeplinkObject.ProfileDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.ProfileDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://privacy_policy".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
