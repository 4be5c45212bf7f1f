package storage

import abtest.AbTestValue
import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.storage.FlagsStorage
import com.albevo.featuretoggle.entity.VersionedFeature
import converter.JsonConverter

/**
 * The flags the debug screen lists (every registered flag) and the overrides it saved, kept in
 * [storage] (the file the debug flag data source of the feature manager reads).
 */
class DebugFlagsRepository(
    private val storage: FlagsStorage,
    private val registry: FlagRegistry,
    private val converter: JsonConverter,
    private val logger: Logger,
) {

    /** Every registered flag key, with its class and a default variant built from an empty object. */
    fun getAbTests(): Map<String, AbTestValue> =
        registry.flagClasses().mapValues { (_, type) ->
            AbTestValue(type) { converter.fromJson("{}", type) as VersionedFeature }
        }

    /** The stored overrides that parse into their registered flag class. */
    suspend fun getOverriddenFlags(): Map<String, VersionedFeature> =
        storage.getFlags(converter, registry, logger)
            .mapNotNull { (key, flag) -> (flag as? VersionedFeature)?.let { key to it } }
            .toMap()

    /**
     * Replaces all stored overrides by [flags] (flag key to the flag as JSON); a key left out is no
     * longer overridden.
     */
    suspend fun saveOverriddenValue(flags: Map<String, String>) {
        storage.saveFlags(flags.mapValues { (_, json) -> converter.fromJson(json, Map::class.java) }, converter, logger)
    }
}
