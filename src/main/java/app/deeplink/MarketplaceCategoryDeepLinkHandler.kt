/*
 * Resolves marketplace category links that can carry a numeric old id, a string new id, or both.
 * Whenever the new id is present it wins: it gives a product-based category deeplink or intent,
 * and the old id gives an item deeplink or intent only when it is alone. process and the private
 * buildIntent apply the same order to URL query parameters and to AppsFlyer click events. The
 * public buildIntent maps each deeplink type back to the matching builder, and both builders tag
 * the intent with the generic DEEPLINK source type.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.logging.Logger2
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.utils.DeeplinkUtils
import com.albevo.analytics.constants.AnalyticsConstants
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.SourceTypeMapper

class MarketplaceCategoryDeepLinkHandler(
    private val context: Context
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        var deeplink: DeeplinkObject? = null

        // A substring test on the raw URL; links without this path give null.
        if (url.contains("/marketplace_category")) {
            val idStr = uri.getQueryParameter("marketplace_old_id")
            // A non-numeric old id is treated as absent.
            val oldId: Int? = idStr?.toIntOrNull()
            val newId = uri.getQueryParameter("marketplace_new_id")
            // The source type is used only by the old-id-only branch below.
            val sourceType = SourceTypeMapper.fromValue(DeeplinkUtils.getSourceType(uri))

            // For example, old id 5 with new id "x" gives a product-based deeplink for "x", 5
            // alone gives an item deeplink for 5, and neither gives null.
            if (oldId != null && newId != null) {
                deeplink = DeeplinkObject.ProductBasedCategoryDeeplink(newId)
            } else if (oldId == null && newId != null) {
                deeplink = DeeplinkObject.ProductBasedCategoryDeeplink(newId)
            } else if (oldId != null) {
                deeplink = DeeplinkObject.ItemDeeplink(oldId, sourceType)
            }
        }

        return deeplink
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        var intent: Intent? = null

        // Any exception while reading the click event, such as a non-numeric marketplace_old_id,
        // is logged and leaves the intent null.
        try {
            val clickEvent = deepLink.clickEvent
            val oldId: Int? = if (clickEvent.has("marketplace_old_id"))
                clickEvent.getInt("marketplace_old_id") else null
            val newId: String? = if (clickEvent.has("marketplace_new_id"))
                clickEvent.getString("marketplace_new_id") else null
            intent = buildIntent(oldId, newId)
        } catch (e: Exception) {
            Logger2.d(e)
        }

        return intent
    }

    // The new id wins whenever it is present; the old id is only a fallback.
    private fun buildIntent(oldId: Int?, newId: String?): Intent? {
        return if (oldId != null && newId != null) {
            buildIntentByNewId(newId)
        } else if (oldId == null && newId != null) {
            buildIntentByNewId(newId)
        } else if (oldId != null) {
            buildIntentByOldId(oldId)
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.ItemDeeplink -> buildIntentByOldId(deeplinkObject.itemIndex)
            is DeeplinkObject.ProductBasedCategoryDeeplink -> buildIntentByNewId(deeplinkObject.productBasedCategoryId)
            else -> null
        }
    }

    private fun buildIntentByNewId(newId: String): Intent {
        return MerchantCategoryActivity.createProductBasedCategoryIntent(
            context,
            newId,
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString()
        )
    }

    /**
     * Quantity and label are passed as null because old-id links carry neither.
     */
    private fun buildIntentByOldId(oldId: Int): Intent {
        return MerchantCategoryActivity.createIntent(
            context,
            oldId,
            null,
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK.toString(),
            null
        )
    }
}
