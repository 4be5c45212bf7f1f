package app.offer

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.getSubParameter
import deeplink.matchesTarget

/**
 * Offer (bundle) links: "bundle-page/<brandId>/<bundleId>" opens one bundle, "all-bundles/<brandId>"
 * every bundle of a brand. Ids sit in the path, since a "brand" query key would be taken by the
 * brand handlers tried before this one.
 */
class OfferDeepLinkHandler : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        // The host counts as the first segment, so "albevo://bundle-page/1/2" and
        // "https://host/bundle-page/1/2" read alike.
        val segments = listOfNotNull(uri.host) + uri.pathSegments.orEmpty()
        return when {
            // Both ids are required; a bundle link missing one yields null for later handlers.
            BUNDLE_PAGE in segments -> {
                val ids = segments.drop(segments.indexOf(BUNDLE_PAGE) + 1)
                if (ids.size >= 2) DeeplinkObject.BundleDeeplink(brandId = ids[0], bundleId = ids[1]) else null
            }

            ALL_BUNDLES in segments ->
                segments.getOrNull(segments.indexOf(ALL_BUNDLES) + 1)?.let { DeeplinkObject.BrandDeeplink(it) }

            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val brandId = deepLink.getSubParameter(1, "brand") ?: return null
        return when {
            deepLink.matchesTarget(BUNDLE_PAGE) -> {
                val bundleId = deepLink.getSubParameter(2, "bundle") ?: return null
                buildIntent(DeeplinkObject.BundleDeeplink(brandId, bundleId))
            }

            deepLink.matchesTarget(ALL_BUNDLES) -> buildIntent(DeeplinkObject.BrandDeeplink(brandId))
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.BundleDeeplink -> Intent(
            Intent.ACTION_VIEW,
            Uri.parse("albevo://$BUNDLE_PAGE/${deeplinkObject.brandId}/${deeplinkObject.bundleId}")
        )

        is DeeplinkObject.BrandDeeplink -> Intent(
            Intent.ACTION_VIEW,
            Uri.parse("albevo://$ALL_BUNDLES/${deeplinkObject.brandId}")
        )

        else -> null
    }

    private companion object {
        const val BUNDLE_PAGE = "bundle-page"
        const val ALL_BUNDLES = "all-bundles"
    }
}
