package storage

import app.featureflags2.AbTestRegistry
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuretoggle.entity.FeatureTitled
import converter.JsonConverter
import values.AbTestValue

/**
 * The A/B tests the debug screen lists (every registered test, with a default built from an empty
 * object) and the overrides it saved, kept in [storage] (the file the feature manager's debug A/B
 * test source reads).
 */
class AbTestRepository(
    private val storage: AbTestsStorage,
    private val registry: AbTestRegistry,
    private val converter: JsonConverter,
    private val logger: Logger,
) {

    fun loadAbTests(): Map<String, AbTestValue> =
        registry.abTestClasses().mapValues { (_, type) ->
            AbTestValue(AbTestValue.Definition(type, converter.fromJson("{}", type) as FeatureTitled))
        }

    suspend fun loadDebugAbTests(): Map<String, Any?> = storage.getAbTests(converter, registry, logger)

    /** Replaces all stored overrides by [abTests] (test key to the test as JSON). */
    suspend fun save(abTests: Map<String, String>) {
        storage.saveAbTests(abTests.mapValues { (_, json) -> converter.fromJson(json, Map::class.java) }, converter, logger)
    }
}
