/*
 * Supplies flags read back from persistent flag storage, tagged as the cache source. Each fetch
 * goes straight to the storage object, which uses the given converter, registry and logger.
 */
package com.albevo.featuremanager.flags.datasource

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import com.albevo.featuremanager.flags.storage.FlagsStorage
import converter.JsonConverter
import java.io.IOException

internal class CacheFlagDataSource(
    private val storage: FlagsStorage,
    override val key: String = DEFAULT_KEY,
) : FlagDataSource {

    override val sourceType: FeatureFlagsSourceType = FeatureFlagsSourceType.CACHE

    @Throws(IOException::class)
    override suspend fun getFlags(
        flagRegistry: FlagRegistry,
        converter: JsonConverter,
        logger: Logger,
    ): Map<String, *> = storage.getFlags(converter, flagRegistry, logger)

    private companion object {
        // Used when no key is passed, so every cache source built with defaults reports the same
        // key.
        const val DEFAULT_KEY = "CacheFlagDataSource"
    }
}
