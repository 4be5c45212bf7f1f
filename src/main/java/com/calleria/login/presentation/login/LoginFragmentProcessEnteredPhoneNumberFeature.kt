/*
 * Returns the LoginFlowV1State feature value from the given FeatureManager; as a suspend function
 * it runs in a coroutine.
 */
package com.calleria.login.presentation.login

import app.featureflags3.LoginFlowV1State
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

internal suspend fun fetchLoginFlowStateForProcessEnteredPhoneNumber(featureManager: FeatureManager) = featureManager.getFeature<LoginFlowV1State>()
