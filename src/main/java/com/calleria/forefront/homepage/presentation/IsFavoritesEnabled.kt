package com.calleria.forefront.homepage.presentation

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.FavoritesFeatureState
import kotlinx.coroutines.CoroutineScope

// Suspend block that tells whether the favorites feature is enabled.
internal fun isFavoritesEnabled(featureManager: FeatureManager): suspend CoroutineScope.() -> Boolean = {
    featureManager.getFeature(FavoritesFeatureState::class.java).isEnabled
}
