/*
 * Loads A/B tests from a list of data sources, merges them into one state, and saves raw tests
 * through cache storage. getAbTests first picks the sources: all of them in list order when no
 * types are given, otherwise only the matching types, sorted from INITIAL up to DEBUG. It then
 * asks each source in turn and lets later sources overwrite earlier entries with the same name. It
 * also keeps a merged map per source type and the keys of the sources that answered. A failing
 * source is logged and skipped, but cancellation is rethrown.
 */
package com.albevo.featuremanager.abtest.repository

import bellera.AbTestsState
import bellera.UiState
import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

internal class RealAbTestsRepository(
    private val dataSources          : List<AbTestDataSource>,
    private val cachedAbTestsStorage : AbTestsStorage,
    private val abTestRegistry       : AbTestRegistry,
    private val converter            : JsonConverter,
    private val logger               : Logger,
) : AbTestRepository {

    override suspend fun saveAbTests(rawAbTests: Map<String, Any?>) {
        // Passes the repository's own converter and logger, so callers supply only the raw map.
        cachedAbTestsStorage.saveAbTests(rawAbTests, converter, logger)
    }

    override suspend fun getAbTests(sourceTypes: Array<AbTestSourceType>): UiState {
        // An empty array means no filter: every source is used in list order, not in priority
        // order.
        val dataSources = if (sourceTypes.isEmpty()) {
            this.dataSources.asIterable()
        } else {
            filterAndSortDataSources(this.dataSources, sourceTypes.toSet())
        }
        // Holds each test name once across all sources. For example, if CACHE and then REMOTE both
        // return "x", REMOTE's value stays.
        val abTests            = HashMap<String, Any?>()
        val abTestsForEachType = HashMap<AbTestSourceType, MutableMap<String, Any?>>()
        val dataSourceKeys     = mutableSetOf<String>()

        dataSources.forEach { dataSource ->
            try {
                val rawAbTests = dataSource.getAbTests(
                     converter  = converter,
                     registry   = abTestRegistry,
                     logger     = logger,
                )

                val sourceType = dataSource.getSourceType()
                val dataSourceKey = dataSource.key
                abTests.putAll(rawAbTests)
                // Sources of the same type share one map, merged in call order. The first result
                // is copied, so a later putAll never changes a map that a source returned.
                abTestsForEachType[sourceType]?.let { abTestsByName ->
                    abTestsByName.putAll(rawAbTests)
                } ?: run {
                    abTestsForEachType[sourceType] = HashMap(rawAbTests)
                }
                dataSourceKeys.add(dataSourceKey)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation stops the whole load instead of being
                // logged as one source's failure.
                throw e
            } catch (e: Exception) {
                logger.log(
                    level = Logger.Level.ERROR,
                    tag = "AbTestsRepository",
                    message = "Fail to load ab-tests from data source",
                    details = mapOf("source_key" to dataSource.key),
                    e = e
                )
            }
        }
        return AbTestsState(
            abTests            = abTests,
            sourceAbTests      = abTestsForEachType,
            dataSourceKeys     = dataSourceKeys
        )
    }


    // Lowest priority first, so that higher-priority sources override earlier ones when merged.
    private fun filterAndSortDataSources(
        dataSources: List<AbTestDataSource>,
        sourceTypes: Set<AbTestSourceType>
    ): List<AbTestDataSource> {
        return dataSources
            .filter { it.getSourceType() in sourceTypes }
            .sortedBy { priorityOf(it.getSourceType()) }
    }

    /**
     * These ranks match the enum order. sortedBy is stable, so sources of equal type keep their
     * list order.
     */
    private fun priorityOf(type: AbTestSourceType): Int = when (type) {
        AbTestSourceType.INITIAL -> 0
        AbTestSourceType.CACHE   -> 1
        AbTestSourceType.REMOTE  -> 2
        AbTestSourceType.DEBUG   -> 3
    }

    private companion object
}
