/*
 * Turns category links into an item deeplink and then into an intent for the merchant category
 * screen. There are two ways in. process parses a URL string into a DeeplinkObject, which is later
 * passed to buildIntent. processLink reads the click event of an AppsFlyer DeepLink and calls
 * buildIntent directly. Each time buildIntent handles an ItemDeeplink, it also sets a source type
 * on the injected merchant event sender before it returns the intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.di.MerchantPageEventSender
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.substringAfterOrNull
import com.albevo.analytics.constants.AnalyticsConstants
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.SourceType
import deeplink.SourceTypeMapper

class CategoryDeepLinkHandler(
    private val context: Context,
    private val merchantEventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        var deeplink: DeeplinkObject? = null

        // This is a plain substring test on the whole URL, so the text can appear anywhere, and
        // "subcategory/" also matches.
        if (url.contains("category/") || url.contains("category_id")) {
            val id = DeeplinkUtils.getLastSegmentId(uri)
            // An id of 0 means no usable id, so process returns null.
            if (id != 0) {
                val sourceType = SourceTypeMapper.fromValue(DeeplinkUtils.getSourceType(uri))

                var categoryType: Int? = null
                var marketplaceId: String? = null
                // Category type and marketplace id are read only for email links; for every other
                // source both stay null.
                if (sourceType == SourceType.EmailSource) {
                    categoryType = DeeplinkUtils.getCategoryType(uri)
                    marketplaceId = DeeplinkUtils.getMarketplaceId(uri)
                }

                deeplink = DeeplinkObject.ItemDeeplink(id, sourceType, categoryType, marketplaceId)
            }
        }

        return deeplink
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent

        // The keys are checked in this order, so when a click event has both subcategory_id and
        // category_id, the subcategory wins. A present key with a bad value returns null without
        // trying the others.
        if (clickEvent.has("subcategory_id")) {
            // A non-numeric value yields null.
            val id = clickEvent.getString("subcategory_id").toIntOrNull() ?: return null
            return buildIntent(DeeplinkObject.ItemDeeplink(id, SourceType.UnknownSource))
        } else if (clickEvent.has("category_id")) {
            val id = clickEvent.getString("category_id").toIntOrNull() ?: return null
            return buildIntent(DeeplinkObject.ItemDeeplink(id, SourceType.UnknownSource))
        } else if (clickEvent.has("deep_link_value")) {
            val deepLinkValue = clickEvent.getString("deep_link_value")
            // The remainder is kept only if it is non-null and parses as an Int; otherwise the
            // method falls through to the final null.
            val categoryId = deepLinkValue.substringAfterOrNull("category_")
            if (categoryId != null) {
                val value = categoryId.toIntOrNull()
                if (value != null) {
                    return buildIntent(
                        DeeplinkObject.ItemDeeplink(
                            value,
                            SourceType.UnknownSource
                        )
                    )
                }
            }
        }
        return null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        if (deeplinkObject is DeeplinkObject.ItemDeeplink) {
            val categoryId = deeplinkObject.itemIndex
            val sourceType = deeplinkObject.sourceType

            // This first mapping sets the merchant page analytics source; any source not listed,
            // including UnknownSource from processLink, maps to CATEGORY_DEEPLINK.
            val merchantSourceType = when (sourceType) {
                SourceType.QrCodeSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK_QR_CODE
                SourceType.PushSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK_PUSH_NOTIFICATION
                SourceType.PopupSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK_IN_APP_MESSAGE
                SourceType.EmailSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.DEEPLINK_EMAIL
                SourceType.ContentCardSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.DEEPLINK_CONTENT_CARD
                else -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK
            }

            // This side effect happens before the intent is built, so it runs even if the activity
            // is never started.
            merchantEventSender.setSourceType(merchantSourceType)

            // A separate mapping whose string form goes into the intent, so the screen gets it
            // apart from the event sender.
            val analyticsHitSourceType = when (sourceType) {
                SourceType.QrCodeSource -> AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.DEEPLINK_QR_CODE
                SourceType.PushSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK_PUSH_NOTIFICATION
                SourceType.PopupSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK_IN_APP_MESSAGE
                SourceType.EmailSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.DEEPLINK_EMAIL
                SourceType.ContentCardSource -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.DEEPLINK_CONTENT_CARD
                else -> AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_DEEPLINK
            }

            return MerchantCategoryActivity.createIntent(
                context,
                categoryId,
                deeplinkObject.quantity,
                analyticsHitSourceType.toString(),
                deeplinkObject.label
            )
        }
        // Any other DeeplinkObject type returns null and makes no analytics call.
        return null
    }
}
