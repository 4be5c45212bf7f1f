package com.obnerel.albevo.favorites.product_list.deeplink

import android.content.Intent
import android.net.Uri
import app.common2.LazyFactory
import app.featureflags3.FavoritesFeatureState
import com.appsflyer.deeplink.DeepLink
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.albevo.featuretoggle.FeatureManager
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.getSubParameter
import deeplink.matchesTarget
import kotlinx.coroutines.runBlocking

/**
 * Processor for favorites products deeplinks.
 *
 * Handles URL deeplinks and AppsFlyer deeplinks for showing favorites
 * products, and builds albevo:// intents for them.
 *
 * Built deeplinks:
 * - albevo://favorites_products
 * - albevo://favorites_products?collection_type=<api value>
 *
 * Intents are only produced while the favorites feature is enabled.
 */
internal class FavoritesProductsDeeplinkProcessor(
    private val featureManager: FeatureManager
) : DeeplinkProcessor {

    private companion object {
        /**
         * runBlocking blocks the calling thread until the feature state is returned.
         */
        private fun checkFeatureEnabled(processor: FavoritesProductsDeeplinkProcessor): Boolean =
            runBlocking {
                val featureState = processor.featureManager.getFeature(FavoritesFeatureState::class.java)
                featureState.isEnabled
            }
    }

    /**
     * Read once on first use and cached for this processor's lifetime, so a flag change after that
     * first read is not seen.
     */
    private val featureEnabledLazy: Lazy<Boolean> = LazyFactory.createLazy {
        checkFeatureEnabled(this@FavoritesProductsDeeplinkProcessor)
    }

    /**
     * Whether the favorites feature is enabled.
     * Lazily evaluated on first access and then cached.
     */
    private val isFeatureEnabled: Boolean by featureEnabledLazy

    /**
     * Unlike processLink and buildIntent, this does not check the feature flag. Any URL whose last
     * path segment matches gives an object, and buildIntent applies the flag later.
     */
    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)

        // Match the "favorites_products" last path segment
        if (uri.lastPathSegment != "favorites_products") {
            return null
        }

        // A missing or non-integer collection_type leaves collectionType null, meaning no filter.
        // For example "?collection_type=abc" gives null.
        val collectionTypeParam = uri.getQueryParameter("collection_type")
        val collectionType = collectionTypeParam?.toIntOrNull()?.let { apiInt ->
            FavoriteItemsCollectionType.fromApiValue(apiInt)
        }

        return DeeplinkObject.FavoritesDeeplink(
            collectionType = collectionType
        )
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        // Only process if feature is enabled
        if (!isFeatureEnabled) return null

        // The AppsFlyer target uses hyphens ("favorites-products"), while the URL form uses
        // underscores ("favorites_products").
        return if (deepLink.matchesTarget("favorites-products")) {
            // The collection type is read from sub-parameter 1, named "collection-type", and is
            // parsed like the URL query parameter.
            val collectionTypeStr = deepLink.getSubParameter(1, "collection-type")
            val collectionType = collectionTypeStr?.toIntOrNull()?.let {
                FavoriteItemsCollectionType.fromApiValue(it)
            }

            val deeplinkObject = DeeplinkObject.FavoritesDeeplink(
                collectionType = collectionType
            )

            buildIntent(deeplinkObject)
        } else {
            null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        // Other deeplink types are left for other processors, so this returns null for them.
        if (deeplinkObject !is DeeplinkObject.FavoritesDeeplink) return null

        // Only process if feature is enabled
        if (!isFeatureEnabled) return null

        // A null collectionType adds no query parameter. Its apiValue is written back as an
        // integer, which process() can parse again.
        val uriBuilder = Uri.parse("albevo://favorites_products").buildUpon()

        // Add collection type filter if provided
        deeplinkObject.collectionType?.let { type ->
            uriBuilder.appendQueryParameter("collection_type", type.apiValue.toString())
        }

        val uri = uriBuilder.build()
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
