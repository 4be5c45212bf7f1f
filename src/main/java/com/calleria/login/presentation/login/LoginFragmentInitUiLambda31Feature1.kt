/*
 * Returns the LoginFlowV1State feature value from the given FeatureManager; being suspend, it must
 * be called from a coroutine.
 */
package com.calleria.login.presentation.login

import app.featureflags3.LoginFlowV1State
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

internal suspend fun fetchLoginFlowStateForLambda31First(featureManager: FeatureManager) = featureManager.getFeature<LoginFlowV1State>()
