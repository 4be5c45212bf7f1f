/*
 * Turns marketplace product-list deep links into intents for MerchantCategoryActivity's product
 * list. A URL string goes through process, which returns a TabDeeplink, and buildIntent then
 * converts that object into an intent. An AppsFlyer DeepLink goes through processLink, which
 * builds the intent in one step. Both paths end in the private buildIntent(Int), which tags the
 * source as DEEPLINK.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.utils.DeeplinkUtils
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import app.core.logging.Logger2

class CategoryDeepLinkHandler2(private val context: Context) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        var result: DeeplinkObject? = null
        val uri = Uri.parse(url)
        // A match on this substring anywhere in the URL is enough. Any other URL gives null, and
        // the index comes from the URI's last segment.
        if (url.contains("marketplace_product_list/")) {
            val tabIndex = DeeplinkUtils.getLastSegmentId(uri)
            result = DeeplinkObject.TabDeeplink(tabIndex)
        }
        return result
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        var intent: Intent? = null
        try {
            deepLink.clickEvent.let {
                // A missing key leaves the intent null. A non-numeric id makes toInt throw, which
                // is caught and logged, so null is returned. For example, "12" opens list 12.
                if (it.has("marketplace_product_list_id")) {
                    val listId = it.getString("marketplace_product_list_id")
                    intent = buildIntent(listId.toInt())
                }
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
        return intent
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        var result: Intent? = null
        // Any other DeeplinkObject subtype yields null.
        if (deeplinkObject is DeeplinkObject.TabDeeplink) {
            result = buildIntent(deeplinkObject.tabIndex)
        }

        return result
    }

    private fun buildIntent(tabIndex: Int): Intent {
        return MerchantCategoryActivity.createProductListIntent(
            context,
            tabIndex,
            SourceType.DEEPLINK.toString()
        )
    }
}
