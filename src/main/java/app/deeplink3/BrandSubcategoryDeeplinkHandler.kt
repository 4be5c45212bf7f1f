/*
 * Turns brand-subcategory links into MenuCategoryDeeplink objects and then into
 * MerchantPageActivity brand-category intents. process only parses, processLink reads an AppsFlyer
 * click event and calls buildIntent, and buildIntent sets the analytics source on eventSender
 * before creating the intent.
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
import deeplink.DeeplinkObject.MenuCategoryDeeplink
import deeplink.DeeplinkProcessor
import deeplink.SourceType
import deeplink.toDeeplinkSourceType

class BrandSubcategoryDeeplinkHandler(
    private val context: Context,
    private val eventSender: MerchantPageEventSender
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        return if (uri.host == "brand" || uri.pathSegments?.contains("brand") == true || uri.pathSegments?.contains("brand_id") == true) {
            val brandId = uri.lastPathSegment
            val menuCategoryId = uri.getQueryParameter("brand_subcategory")

            val sourceType = DeeplinkUtils.getSourceType(uri)
            val domainSourceType = toDeeplinkSourceType(sourceType)

            // Both ids are required, so a brand link without brand_subcategory returns null here.
            if (brandId == null || menuCategoryId == null) {
                null
            } else {
                MenuCategoryDeeplink(brandId, menuCategoryId, domainSourceType)
            }
        } else {
            null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        // The explicit id keys are checked first, and events matched by them always get
        // UnknownSource.
        return if (clickEvent.has("brand_id") && clickEvent.has("brand_subcategory_id")) {
            val brandId = clickEvent.getString("brand_id")
            val subcategoryId = clickEvent.getString("brand_subcategory_id")
            buildIntent(
                MenuCategoryDeeplink(
                    brandId,
                    subcategoryId,
                    SourceType.UnknownSource
                )
            )
        } else if (clickEvent.has("deep_link_value") && clickEvent.has("deep_link_sub1")) {
            val deeplink = clickEvent.getString("deep_link_value")
            val brand = deeplink?.substringAfterOrNull("brand_") ?: return null
            val subCategory = clickEvent.getString("deep_link_sub1")
            // If either prefix lookup returns null, processLink returns null.
            val subCategoryId = subCategory?.substringAfterOrNull("brand-subcategory_") ?: return null
            return buildIntent(
                MenuCategoryDeeplink(
                    brand,
                    subCategoryId,
                    SourceType.UnknownSource
                )
            )
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is MenuCategoryDeeplink -> {
            eventSender.setSourceType(
                toAnalyticsSourceType(deeplinkObject.sourceType)
            )
            MerchantPageActivity.newBrandCategoryIntent(
                context,
                deeplinkObject.brandId,
                deeplinkObject.menuCategoryId
            )
        }

        else -> null
    }
}
