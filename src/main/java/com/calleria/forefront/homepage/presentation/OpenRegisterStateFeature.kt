/*
 * Reads the open register state feature from the feature manager within a coroutine scope.
 */
package com.calleria.forefront.homepage.presentation

import com.albevo.feature.charizard.OpenRegisterState
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getOpenRegisterState(featureManager: FeatureManager): OpenRegisterState {
    // The feature is looked up by its class object.
    return featureManager.getFeature(OpenRegisterState::class.java)
}
