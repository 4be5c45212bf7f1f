/*
 * Suspends to look up the quests auto-scroll feature and reports whether it is enabled.
 */
package com.calleria.forefront.account.presentation.loyalty

import com.albevo.feature.charizard.QuestsAutoScrollState
import com.albevo.featuretoggle.FeatureManager

suspend fun questsAutoScrollEnabled(featureManager: FeatureManager): Boolean =
    featureManager.getFeature(QuestsAutoScrollState::class.java).isEnabled
