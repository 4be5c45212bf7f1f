/*
 * Turns taldetec deeplinks into a VIEW intent for the app's taldetec URI, gated by the
 * TaldeTecFeature flag. parseUrl recognises raw URLs without consulting the flag. handleDeepLink
 * matches a DeepLink by its value and delegates to createIntent. createIntent re-checks the flag,
 * so both routes give null while the feature is off.
 */
package com.albevo.feature_merchants_map.deeplink

import android.content.Intent
import android.net.Uri

import com.appsflyer.deeplink.DeepLink
import com.albevo.feature.TaldeTecFeature
import com.albevo.featuretoggle.FeatureManager

import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import utils.lazyValue

class TaldeTecDeeplinkProcessor(
    private val featureManager: FeatureManager
) : DeeplinkProcessor {
    /**
     * The flag is read through the lazyValue delegate rather than at construction time.
     */
    private val featureEnabled: Boolean by lazyValue {
        featureManager.getFeature(TaldeTecFeature::class.java).isEnabled()
    }

    private fun isFeatureEnabled() = featureEnabled

    override fun parseUrl(url: String): DeeplinkObject? {
        // Matches the substring anywhere in the URL, so any URL containing it maps to TaldeTec;
        // the feature flag is not checked here.
        if (url.contains("taldetec")) {
            return DeeplinkObject.TaldeTec
        }
        return null
    }

    override fun handleDeepLink(deepLink: DeepLink): Intent? {
        if (!isFeatureEnabled()) return null

        val value = deepLink.deepLinkValue
        // The comparison ignores case, so TALDETEC also matches; any other value returns null,
        // including a missing one.
        return if (value.equals("taldetec", ignoreCase = true)) {
            createIntent(DeeplinkObject.TaldeTec)
        } else {
            null
        }
    }

    override fun createIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.TaldeTec -> {
                // This returns null from createIntent itself, so a TaldeTec object produced by
                // parseUrl still yields no intent when the flag is off.
                if (!isFeatureEnabled()) return null

                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("exampleapp://taldetec")
                )
            }

            else -> null
        }
    }

    private companion object
}
