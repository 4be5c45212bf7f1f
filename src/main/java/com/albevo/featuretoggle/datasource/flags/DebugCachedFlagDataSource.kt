package com.albevo.featuretoggle.datasource.flags

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import com.albevo.featuremanager.flags.storage.FlagsStorage
import converter.JsonConverter
import java.io.IOException

/**
 * Flag data source that returns cached overrides from [FlagsStorage].
 * Returns empty map when [enabled] is false.
 *
 * @param storage Cache storage to load flags from.
 * @param enabled Whether to return cached data or empty map.
 * @param key Key of this source. Defaults to "DebugCachedFlagDataSource".
 *
 */
class DebugCachedFlagDataSource(
    private val storage: FlagsStorage,
    private val enabled: Boolean,
    override val key: String = "DebugCachedFlagDataSource"
) : FlagDataSource {

    private companion object {}
    /**
     * Marked DEBUG so these locally cached overrides can be told apart from REMOTE flag values.
     */
    override val sourceType: FeatureFlagsSourceType = FeatureFlagsSourceType.DEBUG

    /**
     * Only the enabled path reads storage and may throw IOException; when disabled, an empty map
     * means this source adds no overrides.
     */
    @Throws(IOException::class)
    override suspend fun getFlags(
        registry: FlagRegistry,
        converter: JsonConverter,
        logger: Logger
    ): Map<String, Any?> =
        if (enabled) storage.getFlags(converter, registry, logger)
        else emptyMap()
}
