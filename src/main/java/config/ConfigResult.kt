package config

import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType

/**
 * The outcome of loading feature flags from the data sources.
 */
internal sealed class ConfigResult

/**
 * The flags read: all of them merged (later sources win), those of each source type, and the keys
 * of the sources that answered.
 */
internal class ConfigSuccess(
    val flags: Map<String, Any?> = emptyMap(),
    val sourceFlags: Map<FeatureFlagsSourceType, Map<String, Any?>> = emptyMap(),
    val dataSourceKeys: Set<String> = emptySet(),
) : ConfigResult()

/** Loading the flags failed with [error]. */
internal class FlagsError(val error: Throwable) : ConfigResult()
