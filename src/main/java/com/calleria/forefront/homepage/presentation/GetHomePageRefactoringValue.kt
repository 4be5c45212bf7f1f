package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.HomePageNavigationRefactoringValue
import kotlinx.coroutines.CoroutineScope

// Suspend block that loads the home page navigation refactoring feature from the feature manager.
internal fun getHomePageRefactoringValue(
    featureManager: FeatureManager
): suspend CoroutineScope.() -> HomePageNavigationRefactoringValue = {
    featureManager.getFeature(HomePageNavigationRefactoringValue::class.java)
}
