/*
 * Recognizes profile edit links, from a raw URL or an AppsFlyer click event, as
 * DeeplinkObject.WalletDeeplink and turns that object into a VIEW intent for the app's profile
 * edit URI.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class ProfileEditDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        // Any URL that contains the substring matches; no other part of the URL is parsed.
        return when {
            url.contains("profile_edit") -> DeeplinkObject.WalletDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        return when {
            deepLink.clickEvent.has("profile_edit") -> {
                buildIntent(DeeplinkObject.WalletDeeplink)
            }
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        // Only WalletDeeplink yields an intent; every other DeeplinkObject returns null.
        return when (deeplinkObject) {
            is DeeplinkObject.WalletDeeplink -> {
                Intent(Intent.ACTION_VIEW, "albevo://profile_edit".toUri())
            }
            else -> null
        }
    }

    private companion object {
    }
}
