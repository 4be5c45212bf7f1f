/*
 * Lists what a host must expose for HelpUsFindComponent2 to be built: repository, shared use-case
 * provider and feature toggles.
 */
package com.calleria.feature_order.helpFindYou.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.featuretoggle.FeatureManager
import helpfind.RemoteRepository

interface HelpUsFindDependencies {
    val repository: RemoteRepository
    val useCaseProvider: KMMUseCaseProvider
    val featureToggles: FeatureManager
}
