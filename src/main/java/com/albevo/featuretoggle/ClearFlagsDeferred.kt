/*
 * Clears stored flags by saving an empty map through the manager's flags repository.
 */
package com.albevo.featuretoggle

internal suspend fun clearFlagsDeferred(featureManager: RealFeatureManager) {
    featureManager.flagsRepository.saveFlags(emptyMap())
}
