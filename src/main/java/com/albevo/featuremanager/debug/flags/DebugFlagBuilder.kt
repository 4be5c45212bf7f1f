/*
 * Gathers the registries, feature manager and JSON converter through chainable setters, then
 * builds the debug flags manager. build wires a DebugFlagsRepository over the given storage, with
 * the flag registry, converter and logger, into a RealDebugFeatureFlagsManager and publishes that
 * manager to FlagDataSourceHolder. Setters may be called in any order before build; a registry
 * left unset falls back to an empty one.
 */
package com.albevo.featuremanager.debug.flags

import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.core.logger.LogcatLogger
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.storage.FlagsStorage
import com.albevo.featuretoggle.FeatureManager
import converter.JsonConverter
import storage.DebugFlagsRepository

class DebugFlagBuilder(
    private val storage: FlagsStorage,
) {

    private var flagRegistry: FlagRegistry = EmptyFlagRegistry()
    private var abTestRegistry: AbTestRegistry = EmptyAbTestRegistry()
    private var factoryRegistry: FactoryRegistry = EmptyFactoryRegistry()
    private var logger: Logger = LogcatLogger()
    /**
     * No defaults; build throws IllegalArgumentException if either is still null.
     */
    private var featureManager: FeatureManager? = null
    private var converter: JsonConverter? = null

    /**
     * Each setter returns this builder so calls chain; calling one twice keeps the later value.
     */
    fun withFlagRegistry(flagRegistry: FlagRegistry) = apply {
        this.flagRegistry = flagRegistry
    }

    fun withAbTestRegistry(abTestRegistry: AbTestRegistry) = apply {
        this.abTestRegistry = abTestRegistry
    }

    fun withFactoryRegistry(factoryRegistry: FactoryRegistry) = apply {
        this.factoryRegistry = factoryRegistry
    }

    fun withFeatureManager(featureManager: FeatureManager) = apply {
        this.featureManager = featureManager
    }

    fun withConverter(converter: JsonConverter) = apply {
        this.converter = converter
    }


    /**
     * Builds the debug flags manager over [storage] (the file the feature manager's debug flag source
     * reads) and makes it the repository the debug flags screen uses. The feature manager and the
     * converter must have been set.
     */
    fun build(): FeatureFlagRepository {
        // Read into a local once so the same non-null converter reaches both the repository and
        // the manager; converter is checked before featureManager, so with both unset the
        // converter message is thrown.
        val converter = requireNotNull(converter) { "converter is not set" }
        val manager = RealDebugFeatureFlagsManager(
            featureManager = requireNotNull(featureManager) { "featureManager is not set" },
            flagRegistry = flagRegistry,
            repository = DebugFlagsRepository(storage, flagRegistry, converter, logger),
            converter = converter,
            logger = logger,
        )
        // Each build call replaces the shared source, so the most recent manager is the one the
        // holder exposes.
        FlagDataSourceHolder.source = manager
        return manager
    }

    private class EmptyFlagRegistry : FlagRegistry {
        override fun flagClasses(): Map<String, Class<*>> = emptyMap()

        override fun flagKeys(): Map<Class<*>, String> = emptyMap()
    }

    private class EmptyAbTestRegistry : AbTestRegistry {
        override fun abTestKeys(): Map<String, String> = emptyMap()

        override fun abTestClasses(): Map<String, Class<*>> = emptyMap()

        override fun abTestClassKeys(): Map<Class<*>, String> = emptyMap()
    }

    private class EmptyFactoryRegistry : FactoryRegistry {
        override fun factories(): Map<Class<*>, Pair<String, Class<*>>> = emptyMap()
    }
}
