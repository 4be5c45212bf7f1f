/*
 * Handles video feed links. Both entry points produce a DeeplinkObject.BusinessUnitDeeplink whose
 * businessUnitType field carries the video id. buildIntent turns that object into a VIEW intent
 * with the id as an extra. Before returning, buildIntent also records the object's source type on
 * the injected MerchantPageEventSender, so each call that builds an intent updates that sender.
 */
package app.deeplink2

import android.content.Intent
import androidx.core.net.toUri
import com.appsflyer.deeplink.DeepLink
import app.analytics.di.MerchantPageEventSender
import app.deeplink3.toAnalyticsSourceType
import deeplink.DeeplinkObject
import deeplink.DeeplinkProcessor
import deeplink.SourceType

class VideoFeedDeepLinkHandler(
    private val merchantPageEventSender: MerchantPageEventSender,
) : DeeplinkProcessor {

    override fun process(url: String): DeeplinkObject? {
        val uri = url.toUri()
        return when {
            url.contains("video_feed/") -> {
                val businessUnitType = uri.lastPathSegment
                val videoId = uri.getQueryParameter("videoId")?.toIntOrNull() ?: -1

                // Falls back to the default business unit type when the link has no path segment
                DeeplinkObject.BusinessUnitDeeplink(
                    businessUnitId = businessUnitType
                        ?: "62",
                    businessUnitType = videoId,
                    sourceType = SourceType.VideoReelSource,
                )
            }

            else -> null
        }
    }

    override fun processLink(deepLink: DeepLink): Intent? {
        val clickEvent = deepLink.clickEvent
        return when {
            clickEvent.has("video_feed/") -> {
                // A videoId that does not parse as an integer returns null from processLink as a
                // whole, not just from this branch. Unlike process, there is no -1 fallback here,
                // and businessUnitId is always "62".
                val id = if (clickEvent.optString("videoId").toIntOrNull() != null) {
                    clickEvent.getInt("videoId")
                } else {
                    return null
                }

                buildIntent(
                    DeeplinkObject.BusinessUnitDeeplink(
                        businessUnitId = "62",
                        businessUnitType = id,
                        sourceType = SourceType.VideoReelSource,
                    )
                )
            }

            else -> null
        }
    }

    override fun buildIntent(deeplinkObject: DeeplinkObject): Intent? {
        return when (deeplinkObject) {
            is DeeplinkObject.BusinessUnitDeeplink -> {
                merchantPageEventSender.setSourceType(
                    sourceType = toAnalyticsSourceType(deeplinkObject.sourceType),
                )

                // Only the video id (carried in businessUnitType) is passed on; the business unit
                // and sourceType are not put into the intent.
                Intent(Intent.ACTION_VIEW, "albevo://video_feed".toUri()).apply {
                    putExtra("videoId", deeplinkObject.businessUnitType)
                }
            }

            else -> null
        }
    }

    companion object {
    }
}
