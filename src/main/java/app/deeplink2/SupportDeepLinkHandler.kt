/*
 * Turns support links into a DeeplinkObject.OrderHistoryDeeplink carrying an optional numeric
 * order id, then into a VIEW intent. process reads the id from the URL's last path segment and
 * processLink reads it from the click event's "orderId" field. Both paths end in the same intent
 * shape built by buildIntent.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor

class SupportDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        return when {
            url.contains("support") -> {
                // A missing or non-numeric last segment gives a null id. For example,
                // ".../support/42" yields 42, but ".../support/abc" yields null.
                val orderId = uri.lastPathSegment?.toIntOrNull()
                DeeplinkObject.OrderHistoryDeeplink(orderId)
            }

            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        return when {
            clickEvent.has("support") -> {
                // The has check keeps getString from throwing on a missing key; a value that is
                // present but non-numeric still becomes null.
                val orderId = if (clickEvent.has("orderId")) {
                    clickEvent.getString("orderId").toIntOrNull()
                } else {
                    null
                }
                buildIntent(DeeplinkObject.OrderHistoryDeeplink(orderId))
            }

            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.OrderHistoryDeeplink -> {
                // The order id fills the link's path (the support sheet's deep link reads it there) and
                // travels as the extra too.
                Intent(Intent.ACTION_VIEW, "albevo://support/${deeplinkObject.historyPage}".toUri()).apply {
                    putExtra("orderId", deeplinkObject.historyPage)
                }
            }

            else -> null
        }
    }

    companion object {
    }
}
