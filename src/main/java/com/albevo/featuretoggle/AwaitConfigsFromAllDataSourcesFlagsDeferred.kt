/*
 * Returns the manager's flag result from getFlags called with no source-type arguments.
 */
package com.albevo.featuretoggle

import config.ConfigResult

internal suspend fun awaitConfigsFromAllDataSourcesFlagsDeferred(featureManager: RealFeatureManager): ConfigResult {
    return featureManager.getFlags()
}
