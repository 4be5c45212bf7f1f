/*
 * Lists what the car plate feature takes from its host as read-only properties: user storage,
 * analytics, feature toggles, a TorneNixRepository and the car models use case.
 */
package com.obnerel.albevo.feature_car_plate.di

import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import taldeTec.TaldeTecCarModelsUseCase
import merchant.review.TorneNixRepository

interface CarPlateDependencies {

    val store: UserStore

    val analytics: AnalyticsSender

    val platformConfig: TorneNixRepository

    val featureToggles: FeatureManager

    val useCases: TaldeTecCarModelsUseCase
}
