/*
 * Asks the feature manager for the order receiving options toggle state and returns its isEnabled
 * flag, suspending during the lookup.
 */
package com.calleria.merchantPage.presentation.commerce

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CommerceMerchantOrderReceivingOptionsState

private suspend fun isOrderReceivingOptionsRedesignEnabled(
    featureManager: FeatureManager,
): Boolean =
    featureManager.getFeature(CommerceMerchantOrderReceivingOptionsState::class.java).isEnabled
