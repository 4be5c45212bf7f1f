/*
 * Adds a suspend extension on FeatureManager that returns the
 * CommerceMerchantOrderReceivingOptionsState feature through the generic getFeature lookup, typed
 * by reified parameter.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.CommerceMerchantOrderReceivingOptionsState

internal suspend fun FeatureManager.getCommerceMerchantOrderReceivingOptionsState() : CommerceMerchantOrderReceivingOptionsState{
    return getFeature<CommerceMerchantOrderReceivingOptionsState>()
}
