/*
 * Answers whether the homepage super app navigation feature is enabled by asking the feature
 * manager; callers invoke the instance like a suspend function.
 */
package com.calleria.forefront.homepage.presentation

import app.featureflags3.HomepageSuperAppNavigationValue
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled

class SuperAppNavigationEnabledLookup(
    private val manager: FeatureManager,
) {
    suspend operator fun invoke() = manager.isFeatureEnabled<HomepageSuperAppNavigationValue>()
}
