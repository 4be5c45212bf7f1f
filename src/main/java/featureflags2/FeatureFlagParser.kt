/*
 * Turns raw feature flag values into typed objects, using the class that a FlagRegistry maps to
 * each key, and returns the key paired with the converted value. convertFlag handles values of any
 * type through JsonConverter.convert, while convertStringFlag parses JSON text through fromJson.
 * Both log conversion failures as warnings through one shared helper. Both return null when the
 * key is unregistered and also when conversion throws, so callers cannot tell those two cases
 * apart.
 */
package featureflags2

import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import converter.JsonConverter

object FeatureFlagParser {
  private fun logParseError(
    logger: Logger,
    sourceKey: String,
    flagKey: String,
    flagValue: String?,
    e: Throwable
  ) {
    logger.log(
      Logger.Level.WARN,
      sourceKey,
      "Exception while parsing feature flag to object",
      mutableMapOf(
        "feature_flag_key" to flagKey
      ).apply {
        // A null flag value is logged as the text "null".
        put("feature_flag_value", flagValue ?: "null")
      },
      e
    )
  }

  fun convertFlag(
    converter: JsonConverter,
    flagKey: String,
    flagValue: Any,
    sourceKey: String,
    registry: FlagRegistry,
    logger: Logger
  ): Pair<String, Any?>? {
    registry.flagClasses()[flagKey]?.let { type ->
      try {
        return flagKey to converter.convert(
          value = flagValue,
          toType = type
        )
      } catch (e: Throwable) {
        logParseError(
          logger = logger,
          sourceKey = sourceKey,
          flagKey = flagKey,
          flagValue = flagValue.toString(),
          e = e
        )
      }
    }
    return null
  }

  fun convertStringFlag(
    converter: JsonConverter,
    flagKey: String,
    flagValue: String,
    sourceKey: String,
    registry: FlagRegistry,
    logger: Logger
  ): Pair<String, Any?>? {
    registry.flagClasses()[flagKey]?.let { type ->
      try {
        return flagKey to converter.fromJson(flagValue, type)
      } catch (e: Throwable) {
        logParseError(
          logger = logger,
          sourceKey = sourceKey,
          flagKey = flagKey,
          flagValue = flagValue,
          e = e
        )
      }
    }
    return null
  }
}
