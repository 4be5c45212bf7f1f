/*
 * Looks up WhatsAppSubscriptionState by its class in the FeatureManager and hands it back
 * unchanged; call it from a coroutine.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.WhatsAppSubscriptionState
import com.albevo.featuretoggle.FeatureManager

internal suspend fun loadWhatsAppSubscription(
    featureManager: FeatureManager
): WhatsAppSubscriptionState = featureManager.getFeature(
    WhatsAppSubscriptionState::class.java
)
