/*
 * Turns merchant links into CategoryDeeplink objects and then into merchant-page intents built by
 * the companion's createIntent. process reads the merchant id, product view and group-order
 * parameters from a URL, while processLink reads only merchant_id and product_view from an
 * AppsFlyer click event. buildIntent sets the analytics source on eventSender, maps the product
 * view text to a ProductViewType and copies the group-order values into extras.
 */
package app.deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.analytics.di.MerchantPageEventSender
import com.appsflyer.deeplink.DeepLink
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.getStringOrNull
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import deeplink.DeeplinkObject
import deeplink.DeeplinkObject.CategoryDeeplink
import deeplink.DeeplinkProcessor
import deeplink.SourceType as DomainSourceType
import deeplink.toDeeplinkSourceType

class MerchantDeeplinkHandler(
    private val context: Context,
    private val eventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // These are substring checks on the whole URL, so "merchant/" in a path or "merchant_id"
        // anywhere selects this handler.
        val isMerchantUrl = url.contains("merchant/") || url.contains("merchant_id")
        val productView = url.contains("product_view")

        return if (isMerchantUrl) {
            val merchantId = DeeplinkUtils.getLastSegmentId(uri)
            val query = uri.getQueryParameter("product_view")
            val sourceType = DeeplinkUtils.getSourceType(uri)

            val domainSourceType = toDeeplinkSourceType(sourceType)

            val address = uri.getQueryParameter("address")
            val merchantName = uri.getQueryParameter("merchantName")
            val ownerName = uri.getQueryParameter("ownerName")
            val groupId = uri.getQueryParameter("groupId")?.toIntOrNull()
            val sourceTypeParam = uri.getQueryParameter("sourceType")

            // The group-order values go into differently named fields (address in filter,
            // merchantName in sortOrder, ownerName in priceRange, groupId in limit, sourceType in
            // cursor); buildIntent reads them back from the same fields.
            CategoryDeeplink(
                page = merchantId,
                query = query,
                sourceType = domainSourceType,
                filter = address,
                sortOrder = merchantName,
                priceRange = ownerName,
                limit = groupId,
                cursor = sourceTypeParam
            )
        } else {
            null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent

        return if (clickEvent.has("merchant_id")) {
            // A merchant_id that is not numeric yields no intent.
            val merchantId = clickEvent.getString("merchant_id").toIntOrNull() ?: return null
            val productView = clickEvent.getStringOrNull("product_view")
            // Only page, query and sourceType are passed, so the group-order fields keep their
            // constructor defaults on this path.
            buildIntent(
                CategoryDeeplink(page = merchantId, query = productView, sourceType = DomainSourceType.UnknownSource)
            )
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is CategoryDeeplink -> {
            eventSender.setSourceType(
                toAnalyticsSourceType(deeplinkObject.sourceType)
            )
            // The query is matched against ProductViewType names ignoring case; a null query is
            // compared as "", which matches no entry, so viewType stays null.
            var viewType: ProductViewType? = null
            for (type in ProductViewType.entries) {
                if (type.name.equals(deeplinkObject.query ?: "", true)) {
                    viewType = type
                    break
                }
            }
            createIntent(context, deeplinkObject.page).apply {
                if (viewType != null) {
                    // The cast picks the Parcelable overload of putExtra; the extra is omitted
                    // when no entry matched.
                    putExtra("product_view_type", viewType as Parcelable)
                }

                putExtra("group_order_merchant_name", deeplinkObject.sortOrder)
                putExtra("group_order_address", deeplinkObject.filter)
                putExtra("group_order_owner_name", deeplinkObject.priceRange)
                // group_order_id is groupId parsed with toIntOrNull, so a non-numeric groupId
                // arrives as null.
                putExtra("group_order_id", deeplinkObject.limit)
                putExtra("group_order_deeplink_source", deeplinkObject.cursor)
            }
        }

        else -> null
    }

    companion object {
        private val DEFAULT_SOURCE_TYPE = SourceType.DEEPLINK

        /**
         * Every merchant intent from this handler goes through here with the fixed
         * DEFAULT_SOURCE_TYPE and "Deeplink" label, regardless of the source set on eventSender.
         */
        fun createIntent(
            context: Context,
            merchantId: Int
        ): Intent {
            return MerchantPageActivity.newMerchantPrimeIntent(
                context, merchantId, DEFAULT_SOURCE_TYPE, "Deeplink", -1
            )
        }
    }
}
