package com.obnerel.albevo.favorites.main.deeplink

import android.content.Intent
import android.net.Uri
import app.common2.LazyFactory
import app.featureflags3.FavoritesFeatureState
import com.albevo.featuretoggle.FeatureManager
import com.appsflyer.deeplink.DeepLink
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.matchesTarget
import kotlinx.coroutines.runBlocking

/**
 * Processor for the favorites main page: URL ".../favorites_page", AppsFlyer target
 * "favorites-page", built link albevo://favorites_page. Like the products and merchants
 * processors, parsing ignores the feature flag and intents are only produced while it is on.
 */
class FavoritesPageDeeplinkProcessor(
    private val featureManager: FeatureManager
) : DeeplinkProcessor {

    // Read once on first use and cached for this processor's lifetime.
    private val isFeatureEnabled: Boolean by LazyFactory.createLazy {
        runBlocking { featureManager.getFeature(FavoritesFeatureState::class.java).isEnabled }
    }

    // The last path segment, or the host of a bare "albevo://favorites_page", must be the page name.
    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        return if ((uri.lastPathSegment ?: uri.host) == "favorites_page") DeeplinkObject.FavoritesPageDeeplink else null
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        if (!isFeatureEnabled) return null
        return if (deepLink.matchesTarget("favorites-page")) buildIntent(DeeplinkObject.FavoritesPageDeeplink) else null
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        if (deeplinkObject !is DeeplinkObject.FavoritesPageDeeplink) return null
        if (!isFeatureEnabled) return null
        return Intent(Intent.ACTION_VIEW, Uri.parse("albevo://favorites_page"))
    }
}
