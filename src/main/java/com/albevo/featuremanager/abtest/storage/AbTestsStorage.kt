/*
 * Contract for loading A/B test maps through a caller-supplied JsonConverter, AbTestRegistry and
 * Logger, and for saving them back; loading may throw IOException.
 */
package com.albevo.featuremanager.abtest.storage

import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter
import app.featureflags2.AbTestRegistry
import java.io.IOException

interface AbTestsStorage {

    @Throws(IOException::class)
    suspend fun getAbTests(
        converter: JsonConverter,
        registry: AbTestRegistry,
        logger: Logger,
    ): Map<String, Any?>

    suspend fun saveAbTests(abTests: Map<String, Any?>,
        converter: JsonConverter,
        logger: Logger,
    )
}
