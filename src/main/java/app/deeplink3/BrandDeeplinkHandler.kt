/*
 * Turns brand links into FilteredBrandDeeplink objects and then into MerchantPageActivity intents.
 * process parses a URL string and only returns the object, while processLink reads an AppsFlyer
 * click event and goes straight on to buildIntent. buildIntent first records the analytics source
 * on the shared eventSender, then builds the intent and adds branch, pickup and group-order
 * extras. Only a FilteredBrandDeeplink produces an intent; any other DeeplinkObject gives null.
 */
package app.deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.di.MerchantPageEventSender
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.getStringOrNull
import com.calleria.utils.substringAfterOrNull
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import deeplink.DeeplinkObject
import deeplink.DeeplinkObject.FilteredBrandDeeplink
import deeplink.DeeplinkProcessor
import deeplink.SourceType
import deeplink.toDeeplinkSourceType

class BrandDeeplinkHandler(
    private val context: Context,
    private val eventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // The test is a substring match on the whole URL, so "brand" anywhere, including in the
        // host or a query parameter, lets the URL in.
        if (url.contains("brand") || url.contains("brand_id")) {
            // The brand id is the last path segment, e.g. "…/brand/42?branch_id=7" gives "42"; a
            // URL with no path gives null, and process then returns null.
            val brandId = uri.lastPathSegment
            val referrer = uri.getQueryParameter("share")
            val sourceType = DeeplinkUtils.getSourceType(uri)
            val domainSourceType = toDeeplinkSourceType(sourceType)
            val shareType = uri.getQueryParameter("source_type")
            val deliveryType = DeliveryType.fromValue(uri.getQueryParameter("self_pickup"))
            val branchIdString = uri.getQueryParameter("branch_id")
            // A branch_id that is missing or not an integer becomes null, which buildIntent treats
            // as no branch, so it passes the brand id on.
            val branchId: Int? = branchIdString?.toIntOrNull()

            val address = uri.getQueryParameter("address")
            val merchantName = uri.getQueryParameter("merchantName")
            val ownerName = uri.getQueryParameter("ownerName")

            // The branch id is carried in quantity and the group-order values (address,
            // merchantName, ownerName) in promoCode, campaignId and note; buildIntent reads them
            // back from those same fields. referrer falls back to source_type when share is
            // absent.
            return if (brandId != null) {
                FilteredBrandDeeplink(
                    brandId = brandId,
                    quantity = branchId,
                    referrer = referrer ?: shareType,
                    sourceType = domainSourceType,
                    deliveryType = deliveryType,
                    promoCode = address,
                    campaignId = merchantName,
                    note = ownerName
                )
            } else {
                null
            }
        } else {
            return null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent

        // Click events with brand_id are handled first; the deep_link_value form is tried only
        // when brand_id is absent.
        return if (clickEvent.has("brand_id")) {
            val brand = clickEvent.getString("brand_id")
            val branch = clickEvent.getStringOrNull("branch_id")
            val branchId = branch?.toIntOrNull()

            val deliveryType = DeliveryType.fromValue(clickEvent.getStringOrNull("self_pickup"))
            val domainSourceType = toDeeplinkSourceType(clickEvent.getStringOrNull("source_type"))
            buildIntent(
                FilteredBrandDeeplink(
                    brandId = brand,
                    quantity = branchId,
                    sourceType = domainSourceType,
                    deliveryType = deliveryType
                )
            )
        } else if (clickEvent.has("deep_link_value") && !clickEvent.has("deep_link_sub1")) {
            val deeplink = clickEvent.getString("deep_link_value")
            // A null from substringAfterOrNull ends processLink with null instead of building an
            // intent.
            val brand = deeplink?.substringAfterOrNull("brand_") ?: return null
            val domainSourceType = SourceType.UnknownSource
            buildIntent(
                FilteredBrandDeeplink(
                    brandId = brand,
                    quantity = null,
                    sourceType = domainSourceType,
                    deliveryType = null
                )
            )
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is FilteredBrandDeeplink -> {
            // The analytics source is set before the intent is built, so every call updates
            // eventSender even if the intent is never started.
            eventSender.setSourceType(
                toAnalyticsSourceType(deeplinkObject.sourceType)
            )
            val deliveryType = deeplinkObject.deliveryType
            // The brand id is only passed when no branch id is given
            MerchantPageActivity.newCustomerDeeplinkIntent(
                context,
                deeplinkObject.brandId.takeIf { deeplinkObject.quantity == null } ?: "",
                deeplinkObject.referrer ?: "",
                deliveryType,
            ).apply {
                // merchant_id carries the branch id, e.g. quantity 7 with brand "42" sends an
                // empty brand id and merchant_id 7.
                putExtra("merchant_id", deeplinkObject.quantity)
                // This is true only for TAKEAWAY; any other delivery type, including null, gives
                // false.
                putExtra(
                    "navigate_back_if_pickup_unavailable",
                    deeplinkObject.deliveryType == DeliveryType.TAKEAWAY
                )
                putExtra("group_order_merchant_name", deeplinkObject.campaignId)
                putExtra("group_order_address", deeplinkObject.promoCode)
                putExtra("group_order_owner_name", deeplinkObject.note)
            }
        }

        else -> null
    }
}
