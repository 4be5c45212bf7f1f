package com.albevo.featuremanager.abtest.datasource

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import java.io.IOException
import java.util.HashMap

/**
 * Aggregates multiple [AbTestDataSource]s and merges their results.
 *
 * [getAbTests] calls each provided data source in order and merges the results into a single map;
 * entries from later data sources replace entries with the same key from earlier ones.
 * The resulting [key] is "CompositeAbTestDataSource:" followed by [getSourceType].
 * [getSourceType] returns the maximum (by enum order) source type among the provided data sources.
 *
 * @property dataSources The data sources to merge results from.
 */
public class CompositeAbTestDataSource(
    private vararg val dataSources: AbTestDataSource,
) : AbTestDataSource {

    /**
     * Throws NoSuchElementException when no data sources are given. The maximum follows enum
     * declaration order, so CACHE plus REMOTE gives REMOTE.
     */
    private val sourceType = dataSources.map { it.getSourceType() }.max()

    override fun getSourceType(): AbTestSourceType {
        return sourceType
    }

    /**
     * This must stay below sourceType, because initializers run top to bottom and getSourceType()
     * reads that field.
     */
    override val key: String = "CompositeAbTestDataSource:" + getSourceType()

    @Throws(IOException::class)
    override suspend fun getAbTests(
        registry : AbTestRegistry,
        converter: JsonConverter,
        logger    : Logger,
    ): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        // Sources run one after another. An exception from any of them propagates and discards
        // everything merged so far.
        dataSources.forEach {
            val abTests = it.getAbTests(registry   = registry, converter = converter, logger = logger)
            result.putAll(abTests)
        }
        return result
    }
}
