/*
 * Suspends to read the NewGroceriesHomePageV2FlagState feature from the given FeatureManager and
 * returns its isEnabled result.
 */
package com.calleria.merchant.presentation.category

import app.featureflags4.NewGroceriesHomePageV2FlagState
import com.albevo.featuretoggle.FeatureManager

suspend fun isNewGroceryHomePageV2Enabled(featureManager: FeatureManager) =
    featureManager.getFeature(NewGroceriesHomePageV2FlagState::class.java).isEnabled()
