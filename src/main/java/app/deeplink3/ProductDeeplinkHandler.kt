/*
 * Turns product links into ProductDeeplink objects and then into brand-product intents on
 * MerchantPageActivity. process parses a URL, processLink reads an AppsFlyer click event and calls
 * buildIntent, and buildIntent sets the analytics source before creating the intent.
 */
package app.deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.di.MerchantPageEventSender
import com.appsflyer.deeplink.DeepLink
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.substringAfterOrNull
import deeplink.DeeplinkObject
import deeplink.DeeplinkObject.ProductDeeplink
import deeplink.DeeplinkProcessor
import deeplink.SourceType
import deeplink.toDeeplinkSourceType

class ProductDeeplinkHandler(
    private val context: Context,
    private val eventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // This is the same substring gate as BrandDeeplinkHandler, so one URL can match both; here
        // a product id is also required.
        if (url.contains("brand") || url.contains("brand_id")) {
            // A brand_id query value wins over the last path segment, e.g. "…/brand/12?product=99"
            // gives brand "12" and product "99", while adding brand_id=5 gives brand "5".
            val brandId = uri.getQueryParameter("brand_id") ?: uri.lastPathSegment
            // The product parameter is tried first, and product_id only when product is absent.
            var productId = uri.getQueryParameter("product")
            if (productId == null) {
                productId = uri.getQueryParameter("product_id")
            }
            val sourceType = DeeplinkUtils.getSourceType(uri)
            val domainSourceType = toDeeplinkSourceType(sourceType)

            return if (brandId != null && productId != null) {
                ProductDeeplink(productId, brandId, domainSourceType)
            } else {
                null
            }
        } else {
            return null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        return if (clickEvent.has("brand_id") && clickEvent.has("product_id")) {
            val brand = clickEvent.getString("brand_id")
            val product = clickEvent.getString("product_id")
            buildIntent(ProductDeeplink(product, brand, SourceType.UnknownSource))
        } else if (clickEvent.has("deep_link_value") && clickEvent.has("deep_link_sub1")) {
            val deeplink = clickEvent.getString("deep_link_value")
            val brand = deeplink?.substringAfterOrNull("brand_") ?: return null

            val product = clickEvent.getString("deep_link_sub1")
            val productId = product?.substringAfterOrNull("product_") ?: return null
            return buildIntent(ProductDeeplink(productId, brand, SourceType.UnknownSource))
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is ProductDeeplink -> {
            eventSender.setSourceType(
                toAnalyticsSourceType(deeplinkObject.sourceType)
            )
            // setSourceType runs just above, so eventSourceType is read only after this link's
            // source has been set.
            MerchantPageActivity.newBrandProductIntent(
                context,
                deeplinkObject.brandId,
                deeplinkObject.productId,
                eventSender.eventSourceType().toString()
            )
        }

        else -> null
    }
}
