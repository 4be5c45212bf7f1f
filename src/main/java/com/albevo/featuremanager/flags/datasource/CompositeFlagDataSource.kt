/*
 * Merges several flag sources of one source type into a single source. They are fetched in
 * argument order, and each result is laid over the earlier ones, so a later source wins on a
 * shared flag name.
 */
package com.albevo.featuremanager.flags.datasource

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import converter.JsonConverter
import java.io.IOException

/**
 * Construction fails if no sources are passed or their types differ, because single() throws on an
 * empty set or a set with more than one element.
 */
internal class CompositeFlagDataSource(
    private vararg val dataSources: FlagDataSource
) : FlagDataSource {

    // All combined data sources are expected to share one source type.
    override val sourceType: FeatureFlagsSourceType = dataSources
        .asSequence()
        .map { it.sourceType }
        .toSet()
        .single()

    /**
     * Embeds the type name, for example CompositeFlagDataSource:REMOTE.
     */
    override val key: String = "CompositeFlagDataSource:$sourceType"

    @Throws(IOException::class)
    override suspend fun getFlags(
        flagRegistry: FlagRegistry,
        converter: JsonConverter,
        logger: Logger,
    ): Map<String, *> {
        val flags = HashMap<String, Any?>()
        // An exception from any source propagates and discards whatever was merged before it.
        dataSources.forEach { dataSource ->
            flags.putAll(dataSource.getFlags(flagRegistry, converter, logger))
        }
        return flags
    }
}
