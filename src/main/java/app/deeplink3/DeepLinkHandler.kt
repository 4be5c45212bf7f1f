/*
 * Turns deep links into intents that open a product page in MerchantPageActivity. A URL string
 * goes through process and becomes a PromotionDeeplink, and an AppsFlyer DeepLink goes through
 * processLink; both reach buildIntent. buildIntent stores the source type on
 * merchantPageEventSender, then reads it back for the intent. Only a PromotionDeeplink yields an
 * intent, and every other path returns null.
 */
package app.deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.di.MerchantPageEventSender
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.utils.DeeplinkUtils
import deeplink.DeeplinkObject
import deeplink.DeeplinkObject.PromotionDeeplink
import deeplink.DeeplinkProcessor
import deeplink.SourceType
import deeplink.SourceTypeParser

class DeepLinkHandler(
    private val context: Context,
    private val merchantPageEventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // The test is a plain substring match on the whole URL, so the words can match anywhere,
        // including in the query string.
        val isProductLink = url.contains("product/")
                || url.contains("product_id")
                || url.contains("product/") || url.contains("subcategory")

        return when {
            isProductLink -> {
                val pageNumber = DeeplinkUtils.getLastSegmentId(uri!!)
                // When getLastSegmentId returns 0, processing stops with null and no object is
                // built.
                if (pageNumber == 0) return null
                val sourceType = SourceTypeParser.fromValue(DeeplinkUtils.getSourceType(uri))
                PromotionDeeplink(
                    pageNumber = pageNumber,
                    sourceType = sourceType
                )
            }
            else -> null
        }
    }

    // Only click events whose product_id is a number lead to a product page.
    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        if (clickEvent.has("product_id")) {
            // product_id is read as a string. "42" becomes pageNumber 42 with UnknownSource, while
            // "abc" or "12.5" fails toIntOrNull and the method returns null.
            if (clickEvent.getString("product_id").toIntOrNull() != null) {
                return buildIntent(
                    PromotionDeeplink(
                        pageNumber = clickEvent.getString("product_id").toInt(),
                        sourceType = SourceType.UnknownSource
                    )
                )
            }
        }
        return null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        if (deeplinkObject !is PromotionDeeplink) {
            return null

        }
        // This must run first, because the intent's sourceType below is read back from
        // eventSourceType() on the same sender.
        merchantPageEventSender.setSourceType(toAnalyticsSourceType(deeplinkObject.sourceType))

        // pageNumber is passed as productId, and sourceName and sourceId are the same fixed values
        // for every deep link.
        return MerchantPageActivity.newProductIntent(
            context,
            productId = deeplinkObject.pageNumber,
            sourceType = merchantPageEventSender.eventSourceType().toString(),
            sourceName = "Deeplink",
            sourceId = -1,
        )
    }

}
