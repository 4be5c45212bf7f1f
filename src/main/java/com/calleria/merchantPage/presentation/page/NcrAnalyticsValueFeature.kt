/*
 * Adds a suspend FeatureManager extension that returns the NcrAnalyticsValue feature through the
 * generic getFeature lookup.
 */
package com.calleria.merchantPage.presentation.page

import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.NcrAnalyticsValue

internal suspend fun FeatureManager.getNcrAnalyticsValue() : NcrAnalyticsValue{
    return getFeature<NcrAnalyticsValue>()
}
