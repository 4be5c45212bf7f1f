package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.BranchSwappingValue
import kotlinx.coroutines.CoroutineScope

// Suspend block that loads the BranchSwappingValue feature from the feature manager.
internal fun getBranchSwappingValueForSecondObserver(
    featureManager: FeatureManager
): suspend CoroutineScope.() -> BranchSwappingValue = {
    featureManager.getFeature(BranchSwappingValue::class.java)
}
