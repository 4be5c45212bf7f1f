/*
 * Suspends while reading the NewGroceriesHomePageV2FlagState feature from the manager and returns
 * whether it is enabled.
 */
package com.calleria.search.presentation.generalSearch

import app.featureflags4.NewGroceriesHomePageV2FlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun isNewGroceryHomePageV2Enabled(manager: FeatureManager): Boolean =
    manager.getFeature(NewGroceriesHomePageV2FlagState::class.java).isEnabled()
