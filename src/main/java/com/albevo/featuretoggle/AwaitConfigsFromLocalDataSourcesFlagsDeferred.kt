package com.albevo.featuretoggle

import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import config.ConfigResult

/**
 * Запрашивает флаги из локальных источников — из кэша, встроенных и отладочных.
 *
 * @return статус результата запроса из локальных источников.
 */
internal suspend fun awaitConfigsFromLocalDataSourcesFlagsDeferred(featureManager: RealFeatureManager): ConfigResult {
    // Only the initial, cache and debug sources are queried here, so the result never waits on the
    // network.
    return featureManager.getFlags(
        FeatureFlagsSourceType.INITIAL,
        FeatureFlagsSourceType.CACHE,
        FeatureFlagsSourceType.DEBUG,
    )
}
