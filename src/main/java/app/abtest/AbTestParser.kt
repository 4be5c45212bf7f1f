/*
 * Turns a raw A/B test value into a typed object paired with its test key, using the class the
 * registry maps to that key. parseAbTest converts a value that is already parsed, and
 * parseStringAbTest parses a JSON string. Both return null when the key has no registered class or
 * when conversion throws; only the throwing case is logged, as a warning under sourceKey.
 */
package app.abtest

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter

object AbTestParser {
    fun parseAbTest(
        converter: JsonConverter,
        abTestKey: String,
        abTestValue: Any,
        sourceKey: String,
        registry: AbTestRegistry,
        logger: Logger
    ): Pair<String, Any>? {
        // The lookup runs before any conversion, so an unregistered key returns null without a log
        // entry.
        val clazz = registry.abTestClasses()[abTestKey]
        return if (clazz != null) {
            try {
                val data = converter.convert(abTestValue, clazz as Class<Any>)
                Pair(abTestKey, data)
            } catch (ex: Throwable) {
                // Catching Throwable turns any converter failure, errors included, into null
                // instead of propagating it, and the key and value are logged for tracing.
                logger.log(Logger.Level.WARN, sourceKey,"Exception while parsing ab-test to object", mapOf<String, String>(
                        "ab_test_key" to abTestKey,
                        "ab_test_value" to abTestValue.toString()
                ), ex)
                null
            }
        } else null
    }

    fun parseStringAbTest(
        converter: JsonConverter,
        abTestKey: String,
        abTestValue: String,
        sourceKey: String,
        registry: AbTestRegistry,
        logger: Logger
    ): Pair<String, Any>? {
        val clazz = registry.abTestClasses()[abTestKey]
        return if (clazz != null) {
            try {
                val data = converter.fromJson(abTestValue, clazz as Class<Any>)
                Pair(abTestKey, data)
            } catch (ex: Throwable) {
                logger.log(Logger.Level.WARN, sourceKey,"Exception while parsing ab-test to object", mapOf<String, String>(
                        "ab_test_key" to abTestKey,
                        "ab_test_value" to abTestValue
                ), ex)
                null
            }
        } else null
    }
}
