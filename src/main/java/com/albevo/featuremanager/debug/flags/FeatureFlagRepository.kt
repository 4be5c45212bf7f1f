/*
 * Loads debug flag data, exposes an enabled state as a Flow, and applies field overrides keyed by
 * string together with that state.
 */
package com.albevo.featuremanager.debug.flags

import app.debug.featureflags.DebugFeatureFlagData
import fields.ValueField
import kotlinx.coroutines.flow.Flow

interface FeatureFlagRepository {

    suspend fun loadFlags(): List<DebugFeatureFlagData>

    fun observeEnabled(): Flow<Boolean>

    fun applyOverrides(overrides: Map<String, List<ValueField>>, enabled: Boolean)
}
