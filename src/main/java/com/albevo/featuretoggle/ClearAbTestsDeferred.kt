/*
 * Clears stored A/B tests by saving an empty map through the manager's repository.
 */
package com.albevo.featuretoggle

internal suspend fun clearAbTestsDeferred(featureManager: RealFeatureManager) {
    featureManager.abTestsRepository.saveAbTests(emptyMap())
}
