/*
 * Loads feature flags by querying data sources in turn, merging their values into one map and also
 * into a map per source type, and saves flags through the cache storage. A request names the
 * wanted source types, and the matching sources are ordered by rank so that higher-ranked values
 * overwrite lower ones. A failing source is logged and skipped, so the call returns a success
 * holding whatever did load.
 */
package com.albevo.featuremanager.flags.repository

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import com.albevo.featuremanager.flags.storage.FlagsStorage
import converter.JsonConverter
import config.ConfigResult
import config.ConfigSuccess
import kotlin.coroutines.cancellation.CancellationException

internal class RealFeatureFlagsRepository(
    private val dataSources: List<FlagDataSource>,
    private val cachedFlagsStorage: FlagsStorage,
    private val flagRegistry: FlagRegistry,
    private val converter: JsonConverter,
    private val logger: Logger,
) : FeatureFlagsRepository {
    private companion object {
        const val TAG = "FeatureFlagsRepository"
    }

    override suspend fun saveFlags(flags: Map<String, Any?>) {
        cachedFlagsStorage.saveFlags(flags, converter, logger)
    }

    override suspend fun getFlags(types: Array<out FeatureFlagsSourceType>): ConfigResult {
        // An empty array selects every source, in constructor order rather than rank order.
        val requestedFlagsSources: List<FlagDataSource> = if (types.isEmpty()) {
            dataSources
        } else {
            filterAndSortSources(dataSources, types.toSet())
        }

        val flags = HashMap<String, Any?>()
        val flagsBySource = HashMap<FeatureFlagsSourceType, MutableMap<String, Any?>>()
        // Holds the keys of sources that loaded without error; a failed source's key is left out.
        val keys = mutableSetOf<String>()

        requestedFlagsSources.forEach { requestedFlagsSource ->
            try {
                val freshFlagsData = requestedFlagsSource.getFlags(
                    flagRegistry = flagRegistry,
                    converter = converter,
                    logger = logger
                )

                val type: FeatureFlagsSourceType = requestedFlagsSource.sourceType
                val key: String = requestedFlagsSource.key

                // Later sources overwrite earlier ones: if INITIAL and DEBUG both hold flag x, the
                // DEBUG value remains.
                flags.putAll(freshFlagsData)
                val existingFlags = flagsBySource[type]
                if (existingFlags != null) {
                    existingFlags.putAll(freshFlagsData)
                } else {
                    // Copied so that later putAll calls for the same type don't write into the map
                    // the source returned.
                    flagsBySource[type] = HashMap(freshFlagsData)
                }

                keys.add(key)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not logged and swallowed as a load
                // failure.
                throw e
            } catch (e: Exception) {
                logger.log(
                    level = Logger.Level.ERROR,
                    tag = TAG,
                    message = "Fail to load feature flags from data source",
                    details = mapOf(
                        "source_key" to requestedFlagsSource.key
                    ),
                    e = e
                )
            }
        }
        return ConfigSuccess(
            flags = flags,
            sourceFlags = flagsBySource,
            dataSourceKeys = keys
        )
    }

    /**
     * Because sortedBy is stable, sources of the same type keep their list order.
     */
    private fun filterAndSortSources(
        dataSources: List<FlagDataSource>,
        types: Set<FeatureFlagsSourceType>
    ): List<FlagDataSource> =
        dataSources
            .filter { types.contains(it.sourceType) }
            .sortedBy { it.sourceType.rank() }

    /**
     * A higher rank is applied later, so it takes precedence when flag names clash.
     */
    private fun FeatureFlagsSourceType.rank(): Int = when (this) {
        FeatureFlagsSourceType.INITIAL -> 0
        FeatureFlagsSourceType.CACHE -> 1
        FeatureFlagsSourceType.REMOTE -> 2
        FeatureFlagsSourceType.DEBUG -> 3
    }
}
