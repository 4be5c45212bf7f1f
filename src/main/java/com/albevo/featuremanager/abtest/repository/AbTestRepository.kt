/*
 * Contract for saving a raw A/B test map and loading tests, restricted to the given source types,
 * as a UiState.
 */
package com.albevo.featuremanager.abtest.repository

import bellera.UiState
import com.albevo.featuremanager.abtest.model.AbTestSourceType

internal interface AbTestRepository {
    public suspend fun saveAbTests(rawAbTests: Map<String, Any?>)

    public suspend fun getAbTests(
        sourceTypes: Array<AbTestSourceType>
    ): UiState
}
