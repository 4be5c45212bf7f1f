package com.albevo.featuretoggle.datasource.abtest

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import java.io.IOException

/**
 * AB test data source that returns cached overrides from [AbTestsStorage].
 * Returns empty map when [enabled] is false.
 *
 * @param storage Cache storage to load AB tests from.
 * @param enabled Whether to return cached data or empty map.
 * @param key Key of this source. Defaults to "DebugCachedAbTestDataSource".
 *
 */
class DebugCachedAbTestDataSource(
    private val storage: AbTestsStorage,
    private val enabled: Boolean,
    override val key: String = "DebugCachedAbTestDataSource"
) : AbTestDataSource {

    private companion object {}
    /**
     * Tagged DEBUG so callers can tell these cached overrides apart from remote values, such as
     * those from the REMOTE Firebase source.
     */
    override fun getSourceType(): AbTestSourceType = AbTestSourceType.DEBUG

    /**
     * Only the enabled path touches storage, so an IOException can only come from there; when
     * disabled, an empty map means this source contributes no overrides.
     */
    @Throws(IOException::class)
    override suspend fun getAbTests(
        registry: AbTestRegistry,
        converter: JsonConverter,
        logger: Logger
    ): Map<String, Any?> =
        if (enabled) storage.getAbTests(converter, registry, logger)
        else emptyMap()
}
