/*
 * Collects what a debug A/B test manager needs through chained setters. build then wires those
 * values into a RealDebugAbTestsManager backed by an AbTestRepository and publishes it through
 * AbTestProviderHolder. Registries that are not set fall back to empty maps, and the logger falls
 * back to LogcatLogger. The converter has no default, so setConverter must be called before build.
 */
package com.albevo.featuremanager.debug.abtest

import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.core.logger.LogcatLogger
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import converter.JsonConverter
import storage.AbTestRepository

public class AbTestBuilder(private val storage: AbTestsStorage) {

    /**
     * Stays null until setConverter is called; build checks it instead of supplying a default.
     */
    private var converter: JsonConverter? = null
    private var logger: Logger = LogcatLogger()
    /**
     * Empty default: with no registry set, no flag keys or classes are known.
     */
    private var flagRegistry: FlagRegistry = object : FlagRegistry {
        override fun flagKeys(): Map<Class<*>, String> = emptyMap()
        override fun flagClasses(): Map<String, Class<*>> = emptyMap()
    }
    /**
     * Empty default, so a build without setAbTestRegistry hands the manager and repository empty
     * key and class maps.
     */
    private var abTestRegistry: AbTestRegistry = object : AbTestRegistry {
        override fun abTestKeys(): Map<String, String> = emptyMap()
        override fun abTestClasses(): Map<String, Class<*>> = emptyMap()
        override fun abTestClassKeys(): Map<Class<*>, String> = emptyMap()
    }

    private var factoryRegistry: FactoryRegistry = object : FactoryRegistry {
        override fun factories(): Map<Class<*>, Pair<String, Class<*>>> {
            return emptyMap()
        }
    }

    public fun setConverter(converter: JsonConverter): AbTestBuilder = apply {
        this.converter = converter
    }

    public fun setFlagRegistry(flagRegistry: FlagRegistry): AbTestBuilder = apply {
        this.flagRegistry = flagRegistry
    }

    public fun setAbTestRegistry(abTestRegistry: AbTestRegistry): AbTestBuilder = apply {
        this.abTestRegistry = abTestRegistry
    }

    public fun setFactoryRegistry(factoryRegistry: FactoryRegistry): AbTestBuilder  = apply {
        this.factoryRegistry = factoryRegistry
    }

    /**
     * Builds the debug A/B tests manager over [storage] (the file the feature manager's debug A/B test
     * source reads) and makes it the provider the debug A/B tests screen uses. The converter must
     * have been set.
     */
    public fun build(): AbTestProvider {
        // Throws IllegalArgumentException with this message when setConverter was skipped.
        val converter = requireNotNull(converter) { "converter is not set" }
        val manager = RealDebugAbTestsManager(
            abTestRegistry = abTestRegistry,
            repository = AbTestRepository(storage, abTestRegistry, converter, logger),
            converter = converter,
            logger = logger,
        )
        // Each build replaces the previously published provider. The values are captured here, so
        // setter calls made afterwards do not reach this manager.
        AbTestProviderHolder.provider = manager
        return manager
    }


}
