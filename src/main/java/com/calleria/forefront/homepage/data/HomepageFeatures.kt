package com.calleria.forefront.homepage.data

import app.featureflags3.HomepageTopNavigationValue
import app.featureflags3.KmmJalroDexValue
import app.featureflags3.KmmOngoingOrderState
import app.featureflags3.KmmOrdersHistoryValue
import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.feature.charizard.OrderAgainState
import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FlagWithCodeState

/*
 * The home feed's feature lookups: each reads one registered feature of the feature manager (the
 * registry names its remote key) and answers the part of it the feed needs.
 */

/** Whether the row of top navigation shortcuts is shown above the feed. */
internal suspend fun FeatureManager.getHomepageTopNavigationFeature(): HomepageTopNavigationValue =
    getFeature(HomepageTopNavigationValue::class.java)

/** Whether the drive-thru order flow replaces the sub-category row. */
internal suspend fun FeatureManager.isTaldeTecOrderFlowFeatureEnabled(): Boolean =
    getFeature(TaldeTecOrderFlowState::class.java).isEnabled

/** Whether the recently ordered merchants come from the shared module. */
internal suspend fun FeatureManager.isKmmJalroDexFeatureEnabled(): Boolean =
    getFeature(KmmJalroDexValue::class.java).isEnabled()

/** Whether the short video carousel is part of the feed. */
internal suspend fun FeatureManager.isShortVideoFeedFeatureEnabled(): Boolean =
    getFeature(FlagWithCodeState::class.java).isEnabled()

/** Whether the ongoing orders on the feed come from the shared module. */
internal suspend fun FeatureManager.isRecentOngoingOrderFeatureEnabled(): Boolean =
    getFeature(KmmOngoingOrderState::class.java).isEnabled

/** Whether the order history on the feed comes from the shared module. */
internal suspend fun FeatureManager.isOrderHistoryFeatureEnabled(): Boolean =
    getFeature(KmmOrdersHistoryValue::class.java).isEnabled()

/** How many recently ordered merchants the feed shows. */
internal suspend fun FeatureManager.getOrderAgainFeature(): OrderAgainState =
    getFeature(OrderAgainState::class.java)

/** Whether the ongoing orders are polled through the shared module at the tracking frequency. */
internal suspend fun FeatureManager.isTrackingOrderFeatureEnabled(): Boolean =
    getFeature(KmmOngoingOrderState::class.java).isEnabled

/** The polling frequencies of the order list and order detail. */
internal suspend fun FeatureManager.getTrackingOrderFeature(): TrackingOrderState =
    getFeature(TrackingOrderState::class.java)
