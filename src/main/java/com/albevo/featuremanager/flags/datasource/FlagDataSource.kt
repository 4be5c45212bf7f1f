package com.albevo.featuremanager.flags.datasource

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import converter.JsonConverter
import java.io.IOException

/**
 * Base interface defining all feature flag data sources that can be used to retrieve feature flag values.
 */
interface FlagDataSource {
    /**
     * Returns flag values by name; may throw IOException when the source cannot be read.
     */
    @Throws(IOException::class)
    suspend fun getFlags(
        flagRegistry: FlagRegistry,
        converter: JsonConverter,
        logger: Logger,
    ): Map<String, *>

    val sourceType: FeatureFlagsSourceType
    /**
     * Identifies this source in results and error logs.
     */
    val key: String
}
