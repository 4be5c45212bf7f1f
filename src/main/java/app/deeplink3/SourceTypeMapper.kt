/*
 * Maps the deeplink SourceType to the analytics SourceType reported for merchant page views;
 * JvmName exposes it to Java as SourceTypeMapper.
 */
@file:JvmName("SourceTypeMapper")

package app.deeplink3

import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType as AnalyticsSourceType
import deeplink.SourceType

fun toAnalyticsSourceType(deeplinkSourceType: SourceType): AnalyticsSourceType {
    // The when has no else branch, so it must list every SourceType, and a new SourceType has to
    // be mapped here before this compiles.
    return when (deeplinkSourceType) {
        SourceType.PopupSource -> AnalyticsSourceType.DEEPLINK_IN_APP_MESSAGE
        SourceType.PushSource -> AnalyticsSourceType.DEEPLINK_PUSH_NOTIFICATION
        SourceType.ShareSource -> AnalyticsSourceType.CUSTOMER_DEEPLINK
        SourceType.ContentCardSource -> AnalyticsSourceType.DEEPLINK_CONTENT_CARD
        // UnknownSource, which several processLink paths pass directly, maps to plain DEEPLINK.
        SourceType.UnknownSource -> AnalyticsSourceType.DEEPLINK
        SourceType.SelfPickupSource -> AnalyticsSourceType.DEEPLINK_SELF_PICKUP_QR_CODE
        SourceType.QrCodeSource -> AnalyticsSourceType.CATEGORY_DEEPLINK_QR_CODE
        SourceType.EmailSource -> AnalyticsSourceType.DEEPLINK_EMAIL
        SourceType.VideoReelSource -> AnalyticsSourceType.VIDEO
    }
}
