/*
 * Builds a RealFeatureManager from optional registries, data sources, storage and logger, plus a
 * required converter. Each setter stores its value and returns the builder for chaining. build()
 * puts the flag and ab-test data sources into ordered lists, always adding a cache source backed
 * by the same storage the repositories use. It then wires the registries, repositories, fresh
 * in-memory caches and the logger into the manager. setConverter must be called before build(),
 * and values are read only at build time.
 */
package com.albevo.featuretoggle

import android.content.Context
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource
import com.albevo.featuremanager.abtest.datasource.CacheAbTestDataSource
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.abtest.repository.RealAbTestsRepository
import com.albevo.featuremanager.abtest.storage.AbTestsStorage
import com.albevo.featuremanager.abtest.storage.InMemoryAbTestCache
import com.albevo.featuremanager.abtest.storage.InternalCachedAbTestsStorage
import com.albevo.featuremanager.core.logger.LogcatLogger
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.datasource.CacheFlagDataSource
import com.albevo.featuremanager.flags.datasource.FlagDataSource
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import com.albevo.featuremanager.flags.repository.RealFeatureFlagsRepository
import com.albevo.featuremanager.flags.storage.FlagsStorage
import com.albevo.featuremanager.flags.storage.InMemoryFlagCache
import com.albevo.featuremanager.flags.storage.InternalCachedFlagsStorage
import converter.JsonConverter
import app.featuretoggle2.FeatureBuilder2
import app.featuretoggle.resolver.RealFeatureRegistryResolver

class FeatureManagerBuilder(context: Context) {

    /**
     * No default: build() reads this, so calling build() without setConverter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var converter: JsonConverter
    private var preloadedFlagDataSource: FlagDataSource? = null
    private var remoteFlagDataSource: FlagDataSource? = null
    private var debugFlagDataSource: FlagDataSource? = null

    private var preloadedAbTestDataSource: AbTestDataSource? = null
    private var remoteAbTestDataSource: AbTestDataSource? = null
    private var debugAbTestDataSource: AbTestDataSource? = null

    /**
     * The defaults are empty registries, so a builder with no registry set produces a manager that
     * knows no flag, ab-test or factory classes.
     */
    private var flagRegistry: FlagRegistry = EmptyFlagRegistry()
    private var abTestRegistry: AbTestRegistry = EmptyAbTestRegistry()
    private var factoryRegistry: FactoryRegistry = EmptyFactoryRegistry()
    private var logger: Logger = LogcatLogger()
    /**
     * The same storage instance is read by the CacheFlagDataSource created in build() and is also
     * handed to the flags repository, so what the repository stores is what the cache source later
     * serves.
     */
    private var flagsStorage: FlagsStorage = InternalCachedFlagsStorage(context)
    private var abTestsStorage: AbTestsStorage = InternalCachedAbTestsStorage(context)

    private val flagDataSources = mutableListOf<FlagDataSource>()
    private val abTestDataSources = mutableListOf<AbTestDataSource>()

    fun setFlagRegistry(flagRegistry: FlagRegistry): FeatureManagerBuilder {
        this.flagRegistry = flagRegistry
        return this
    }

    fun setAbTestRegistry(abTestRegistry: AbTestRegistry): FeatureManagerBuilder {
        this.abTestRegistry = abTestRegistry
        return this
    }

    fun setFactoryRegistry(factoryRegistry: FactoryRegistry): FeatureManagerBuilder {
        this.factoryRegistry = factoryRegistry
        return this
    }

    fun setConverter(converter: JsonConverter): FeatureManagerBuilder {
        this.converter = converter
        return this
    }

    fun setLogger(logger: Logger): FeatureManagerBuilder {
        this.logger = logger
        return this
    }

    /**
     * A source whose sourceType isn't REMOTE is rejected with IllegalArgumentException, so each
     * slot holds only its own type; a second call replaces the first source.
     */
    fun setRemoteFlagDataSource(dataSource: FlagDataSource): FeatureManagerBuilder {
        if (dataSource.sourceType != FeatureFlagsSourceType.REMOTE) {
            throw IllegalArgumentException("Remote flag data source should have ${FeatureFlagsSourceType.REMOTE} type")
        }
        remoteFlagDataSource = dataSource
        return this
    }

    fun setDebugFlagDataSource(dataSource: FlagDataSource): FeatureManagerBuilder {
        if (dataSource.sourceType != FeatureFlagsSourceType.DEBUG) {
            throw IllegalArgumentException("Debug flag data source should have ${FeatureFlagsSourceType.DEBUG} type")
        }
        debugFlagDataSource = dataSource
        return this
    }

    /**
     * Ab-test sources expose their type through getSourceType() rather than a property, but the
     * check and the replace-on-repeat behaviour match the flag setters.
     */
    fun setRemoteAbTestDataSource(dataSource: AbTestDataSource): FeatureManagerBuilder {
        if (dataSource.getSourceType() != AbTestSourceType.REMOTE) {
            throw IllegalArgumentException("Remote ab-test data source should have ${AbTestSourceType.REMOTE} type")
        }
        remoteAbTestDataSource = dataSource
        return this
    }

    fun setDebugAbTestDataSource(dataSource: AbTestDataSource): FeatureManagerBuilder {
        if (dataSource.getSourceType() != AbTestSourceType.DEBUG) {
            throw IllegalArgumentException("Debug ab-test data source should have ${AbTestSourceType.DEBUG} type")
        }
        debugAbTestDataSource = dataSource
        return this;
    }

    fun build(): FeatureManager {

        // Sources are appended in a fixed order: preloaded, cache, remote, debug. Null slots are
        // skipped and the cache source is always present, so with only a remote source set the
        // list is [cache, remote].
        preloadedFlagDataSource?.let { flagDataSources.add(it) }
        flagDataSources.add(CacheFlagDataSource(flagsStorage))
        remoteFlagDataSource?.let { flagDataSources.add(it) }
        debugFlagDataSource?.let { flagDataSources.add(it) }

        preloadedAbTestDataSource?.let { abTestDataSources.add(it) }
        abTestDataSources.add(CacheAbTestDataSource(abTestsStorage))
        remoteAbTestDataSource?.let { abTestDataSources.add(it) }
        debugAbTestDataSource?.let { abTestDataSources.add(it) }

        // The same registry instances go to the resolver, both repositories and the manager, so
        // all of them share one set of keys and classes.
        val resolver = RealFeatureRegistryResolver(flagRegistry, abTestRegistry, factoryRegistry)

        val flagsRepository = RealFeatureFlagsRepository(flagDataSources, flagsStorage, flagRegistry, converter = converter, logger = logger)
        val abTestsRepository = RealAbTestsRepository(abTestDataSources, abTestsStorage, abTestRegistry, converter = converter, logger = logger)

        // Each build() call creates new in-memory caches and a FeatureBuilder2 that uses the
        // configured logger.
        return RealFeatureManager(flagRegistry, abTestRegistry, resolver, flagsRepository, abTestsRepository, InMemoryFlagCache(), InMemoryAbTestCache(), FeatureBuilder2(logger), converter = converter, logger = logger)
    }

    /**
     * These default registries return an empty map for every lookup.
     */
    class EmptyAbTestRegistry: AbTestRegistry {
        override fun abTestKeys(): Map<String, String> = emptyMap()

        override fun abTestClasses(): Map<String, Class<*>> = emptyMap()

        override fun abTestClassKeys(): Map<Class<*>, String> = emptyMap()

    }

    class EmptyFlagRegistry: FlagRegistry {
        override fun flagClasses(): Map<String, Class<*>> = emptyMap()

        override fun flagKeys(): Map<Class<*>, String> = emptyMap()

    }

    class EmptyFactoryRegistry: FactoryRegistry {
        override fun factories(): Map<Class<*>, Pair<String, Class<*>>> {
            return emptyMap()
        }
    }
}
