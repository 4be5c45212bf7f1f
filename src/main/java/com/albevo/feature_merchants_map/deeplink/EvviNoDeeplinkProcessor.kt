/*
 * Turns raw URL strings and AppsFlyer DeepLink objects into DeliveryTypeDeeplink values, then into
 * ACTION_VIEW intents for the drive-thru or takeaway flow. process only classifies a URL and
 * ignores the order-flow flag. processLink and buildIntent return null while that flag is off. A
 * second flag, for the map, decides whether a foodcourt zone id survives parsing. processLink
 * hands its result to buildIntent, so a parsed link and a hand-built object produce the same URI.
 */
package com.albevo.feature_merchants_map.deeplink

import android.content.Intent
import androidx.core.net.toUri
import app.common2.LazyFactory
import app.featureflags3.TaldeTecMapState
import app.featureflags3.TaldeTecOrderFlowState
import com.appsflyer.deeplink.DeepLink
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.getSubParameter
import deeplink.matchesTarget
import kotlinx.coroutines.runBlocking

/**
 * Deeplink processor for merchants map screens.
 *
 * Supported deeplinks:
 * - `taldetec` → DeliveryTypeDeeplink(DRIVE_THRU), or with zoneId if provided
 * - `takeaway`  → DeliveryTypeDeeplink(TAKEAWAY), or with zoneId if provided
 *
 * Optional query parameter:
 * - `foodcourt` → zoneId (e.g., ?foodcourt=26)
 *
 * Usage:
 * ```
 * val processor = EvviNoDeeplinkProcessor(featureManager)
 * val deeplink = processor.process("deliveryapp://taldetec")
 * val deeplinkWithZone = processor.process("deliveryapp://taldetec?foodcourt=26")
 * val intent = processor.buildIntent(deeplink)
 * ```
 */
class EvviNoDeeplinkProcessor(private val featureManager: FeatureManager) : DeeplinkProcessor {

    private companion object

    /**
     * Both flags are read inside runBlocking, so whichever thread first touches one waits for the
     * suspending FeatureManager call.
     */
    private val isFeatureEnabled by LazyFactory.createLazy { runBlocking { featureManager.getFeature(TaldeTecOrderFlowState::class.java).isEnabled } }
    private val isTaldeTecMapEnabled by LazyFactory.createLazy { runBlocking { featureManager.getFeature(TaldeTecMapState::class.java).isEnabled } }

    override fun process(url: String): DeeplinkObject? {
        val deliveryType = when {
            // The match is by substring anywhere in the URL, and taldetec is tested first, so a
            // URL containing both words becomes DRIVE_THRU.
            url.contains("taldetec") -> DeliveryType.DRIVE_THRU
            url.contains("takeaway") -> DeliveryType.TAKEAWAY
            else -> return null
        }
        val uri = url.toUri()
        val zoneId = uri.getQueryParameter("foodcourt")?.takeIf { isTaldeTecMapEnabled }
        return DeeplinkObject.DeliveryTypeDeeplink(deliveryType = deliveryType, zoneId = zoneId)
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        // The flag is checked before any target matching, so no DeepLink yields an intent while
        // the order flow is disabled.
        if (!isFeatureEnabled) return null

        val deeplinkObject = when {
            // The zone id follows the same map-flag rule as in process.
            deepLink.matchesTarget("taldetec") -> {
                DeeplinkObject.DeliveryTypeDeeplink(
                    deliveryType = DeliveryType.DRIVE_THRU,
                    zoneId = deepLink.getSubParameter(1, "foodcourt")?.takeIf { isTaldeTecMapEnabled }
                )
            }

            deepLink.matchesTarget("takeaway") -> {
                DeeplinkObject.DeliveryTypeDeeplink(
                    deliveryType = DeliveryType.TAKEAWAY,
                    zoneId = deepLink.getSubParameter(1, "foodcourt")?.takeIf { isTaldeTecMapEnabled }
                )
            }

            else -> null
        }

        // An unmatched target yields null; a matched one goes through buildIntent, which checks
        // the order-flow flag again.
        return deeplinkObject?.let { buildIntent(it) }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        // Every other DeeplinkObject subtype yields null.
        if (deeplinkObject !is DeeplinkObject.DeliveryTypeDeeplink) return null
        // Only build intents if feature is enabled
        if (!isFeatureEnabled) return null

        // Any type other than DRIVE_THRU maps to the takeaway host, so TAKEAWAY from process
        // round-trips to the same host.
        val host = when (deeplinkObject.deliveryType) {
            DeliveryType.DRIVE_THRU -> "taldetec"
            else -> "takeaway"
        }

        var uriBuilder = "deliveryapp://$host".toUri().buildUpon()
        deeplinkObject.zoneId?.let { zoneId ->
            uriBuilder = uriBuilder.appendQueryParameter("foodcourt", zoneId) ?: uriBuilder
        }

        return Intent(Intent.ACTION_VIEW, uriBuilder.build())
    }
}
