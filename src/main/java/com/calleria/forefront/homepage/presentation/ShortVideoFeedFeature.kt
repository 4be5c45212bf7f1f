/*
 * Fetches the FlagWithCodeState feature from a FeatureManager by its class; it can only be called
 * from a coroutine.
 */
package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FlagWithCodeState

public suspend fun FeatureManager.shortVideoFeedFeature(): FlagWithCodeState =
    getFeature(FlagWithCodeState::class.java)
