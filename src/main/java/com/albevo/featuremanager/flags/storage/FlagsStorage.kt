/*
 * Contract for persisting a whole flag map and reading it back, with the JSON converter, flag
 * registry and logger supplied on each call rather than held by the implementation.
 */
package com.albevo.featuremanager.flags.storage

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter

interface FlagsStorage {
    suspend fun saveFlags(flags: Map<String, Any?>, converter: JsonConverter, logger: Logger)
    suspend fun getFlags(
        converter: JsonConverter,
        registry: FlagRegistry,
        logger: Logger
    ): Map<String, Any?>
}
