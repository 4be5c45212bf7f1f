/*
 * Suspending shortcut that returns, as a Boolean, whether the KmmOrderInformationState feature is
 * enabled.
 */
package com.albevo.feature.charizard

import app.featureflags3.KmmOrderInformationState
import com.albevo.featuretoggle.FeatureManager

suspend fun FeatureManager.isKmmOrderInformationEnabled(): Boolean =
  getFeature(KmmOrderInformationState::class.java).isEnabled()
