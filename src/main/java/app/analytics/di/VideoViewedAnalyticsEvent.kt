package app.analytics.di

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a short video of the video feed is shown.
 *
 * @param storeId Id of the video's store.
 * @param productName English name of the product the video shows, if any.
 * @param storeName English name of the store, if any.
 * @param source Where the feed was opened from (AnalyticsConstants.Events.VideoViewed.SourceType).
 * @param pageName The page the video belongs to.
 * @param variationId The feed variation the video was served in.
 * @param positionInList Position of the video in the feed.
 */
class VideoViewedAnalyticsEvent(
    storeId: Int,
    productName: String?,
    storeName: String?,
    source: String?,
    pageName: String?,
    variationId: Int,
    positionInList: Int,
) : AnalyticsEvent(
        name = "video_viewed",
        params =
            mapOf(
                "store_id" to storeId,
                "product_name" to productName,
                "store_name" to storeName,
                "source" to source,
                "page_name" to pageName,
                "variation_id" to variationId,
                "position_in_list" to positionInList,
            ),
    )
