package app.analytics.di

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when the user taps a short video of the video feed.
 *
 * @param storeId Id of the video's store.
 * @param productName English name of the product the video shows, if any.
 * @param storeName English name of the store, if any.
 */
class VideoClickAnalyticsEvent(
    storeId: Int,
    productName: String?,
    storeName: String?,
) : AnalyticsEvent(
        name = "video_clicked",
        params =
            mapOf(
                "store_id" to storeId,
                "product_name" to productName,
                "store_name" to storeName,
            ),
    )
