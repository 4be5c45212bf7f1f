/*
 * Contract for persisting flag values and for loading them, filtered by source type, as one
 * combined result.
 */
package com.albevo.featuremanager.flags.repository

import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import config.ConfigResult

internal interface FeatureFlagsRepository {
    suspend fun saveFlags(flags: Map<String, Any?>)
    suspend fun getFlags(types: Array<out FeatureFlagsSourceType>): ConfigResult
}
