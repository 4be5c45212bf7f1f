package com.albevo.featuremanager.abtest.datasource

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import java.io.IOException

/**
 * A data source that loads A/B tests from cache storage.
 *
 * This class implements [AbTestDataSource] and retrieves A/B tests from a provided [storage].
 *
 * It is constructed with a given [storage] and has a [key] with a default value of
 * "CacheAbTestDataSource".
 *
 * The [getAbTests] method simply forwards the loading process to the storage component.
 *
 * @property storage The storage component responsible for storing A/B tests.
 * @property key An identifier for the data source.
 */
public class CacheAbTestDataSource(
    private val storage: AbTestsStorage,
    override val key   : String = "CacheAbTestDataSource",
) : AbTestDataSource {
    /**
     * Always CACHE, so a composite that includes this source reports at least CACHE.
     */
    private val sourceType = AbTestSourceType.CACHE
    override fun getSourceType(): AbTestSourceType {
        return sourceType
    }

    @Throws(IOException::class)
    override suspend fun getAbTests(
        registry : AbTestRegistry,
        converter: JsonConverter,
        logger   : Logger,
    ): Map<String, Any?> {
        // Exceptions from storage reach the caller unchanged. RealAbTestsRepository catches them
        // per source and keeps results from the other sources.
        return storage.getAbTests(converter = converter, registry = registry, logger = logger)
    }

    private companion object
}
