/*
 * Reads the LoginFlowV1State feature value from the given FeatureManager; it is a suspend
 * function, so it runs inside a coroutine.
 */
package com.calleria.login.presentation.login

import app.featureflags3.LoginFlowV1State
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

internal suspend fun fetchLoginFlowStateForLambda31Second(featureManager: FeatureManager) = featureManager.getFeature<LoginFlowV1State>()
