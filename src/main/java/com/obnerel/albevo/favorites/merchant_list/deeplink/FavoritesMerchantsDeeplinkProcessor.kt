/*
 * Turns favorites-merchants deep links into a view intent, gated by the favorites feature flag.
 * process only maps a URL to FeedDeeplink and never checks the flag. processLink and buildIntent
 * both read the lazily resolved flag, so a disabled feature yields null once an intent is built.
 */
package com.obnerel.albevo.favorites.merchant_list.deeplink

import android.content.Intent
import android.net.Uri
import com.appsflyer.deeplink.DeepLink
import com.albevo.featuretoggle.FeatureManager
import app.common2.LazyFactory
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.matchesTarget
import app.featureflags3.FavoritesFeatureState
import kotlinx.coroutines.runBlocking

class FavoritesMerchantsDeeplinkProcessor(
    private val featureManager: FeatureManager,
) : DeeplinkProcessor {

    private companion object

    // Resolved once on first access, blocking until the feature state is known.
    private val isFeatureEnabled: Boolean by LazyFactory.createLazy {
        // runBlocking blocks whichever thread first reads isFeatureEnabled until getFeature
        // returns.
        runBlocking { featureManager.getFeature(FavoritesFeatureState::class.java).isEnabled }
    }

    override fun process(url: String): DeeplinkObject? {
        val uri = Uri.parse(url)
        val path = uri.lastPathSegment
        return when {
            path == "favorites_merchants" -> DeeplinkObject.FeedDeeplink
            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        if (!isFeatureEnabled) return null
        return when {
            deepLink.matchesTarget("favorites-merchants") -> buildIntent(DeeplinkObject.FeedDeeplink)
            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? = when (deeplinkObject) {
        is DeeplinkObject.FeedDeeplink -> {
            // The flag is checked again here because process returns FeedDeeplink whatever the
            // flag says, so an intent built from that result is still null when the feature is
            // off.
            if (!isFeatureEnabled) null
            else Intent(
                Intent.ACTION_VIEW,
                Uri.parse("marketapp://favorites_merchants")
            )
        }
        else -> null
    }

}
