package com.albevo.featuremanager.abtest.datasource

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import java.io.IOException

/**
 * Contract for a data source that provides A/B test definitions.
 *
 * Implementations are responsible for retrieving the full set of A/B test
 * configurations, using the provided [converter] and [registry].
 *
 * Each data source exposes a [key] and a source type via [getSourceType], which can be used
 * for logging and composing multiple sources (e.g., in a composite data source).
 */
public interface AbTestDataSource {

    /**
     * Identifier for this data source.
     */
    public val key: String

    /**
     * Declares the logical type of the data source.
     *
     * Allows to identify the origin of A/B test data such as CACHE, REMOTE, DEBUG, etc.
     *
     * @return The [AbTestSourceType]
     * */
    public fun getSourceType(): AbTestSourceType

    /**
     * Loads all A/B tests from this data source.
     *
     * The returned map's keys correspond to test names and their values are the data source
     * specific representations of A/B test configurations.
     *
     * @throws IOException If the data source cannot provide data.
     * */
    @Throws(IOException::class)
    public suspend fun getAbTests(
        registry : AbTestRegistry,
        converter: JsonConverter,
        logger   : Logger,
    ): Map<String, Any?>
}
