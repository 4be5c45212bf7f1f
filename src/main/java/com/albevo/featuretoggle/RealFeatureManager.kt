/*
 * Loads feature flags and AB-tests from their repositories into in-memory caches, then builds
 * typed feature objects from those caches on request. At construction a load from the INITIAL,
 * CACHE and DEBUG sources starts, and every reader suspends on configsLoaded until that first load
 * finishes or fails. refresh later fetches from REMOTE and DEBUG and overwrites the caches. REMOTE
 * results are then sent through conflated channels to collectors that persist them, and both
 * results go through a buffered channel to a logging collector. One mutex guards every cache read
 * and write, so a reader never sees flags from one load paired with AB-tests from another.
 */
package com.albevo.featuretoggle

import bellera.AbTestsState
import bellera.ErrorState
import bellera.UiState
import app.featuretoggle2.FeatureBuilder
import com.albevo.featuremanager.abtest.model.AbTestSourceType
import com.albevo.featuremanager.abtest.repository.AbTestRepository
import com.albevo.featuremanager.abtest.storage.AbTestCache
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuremanager.flags.model.FeatureFlagsSourceType
import com.albevo.featuremanager.flags.repository.FeatureFlagsRepository
import com.albevo.featuremanager.flags.storage.FlagCache
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import app.featuretoggle.FlagAbTestPair
import converter.JsonConverter
import app.featureflags.FeatureCreator
import config.ConfigResult
import config.ConfigSuccess
import config.FlagsError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.featureflags2.AbTestRegistry
import app.featureflags2.FlagRegistry
import featuretoggle.models.FeatureRequest
import app.featuretoggle.resolver.RegistryResolver

/**
 * The dispatcher runs the scope and is also applied with flowOn in the three channel collectors,
 * so a test dispatcher passed here controls all background work.
 */
internal class RealFeatureManager(
    private val flagRegistry: FlagRegistry,
    private val abTestRegistry: AbTestRegistry,
    private val registryResolver: RegistryResolver,
    internal val flagsRepository: FeatureFlagsRepository,
    internal val abTestsRepository: AbTestRepository,
    internal val flagsStorage: FlagCache,
    internal val abTestsStorage: AbTestCache,
    private val featureBuilder: FeatureBuilder,
    private val converter: JsonConverter,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : FeatureManager {

    /**
     * SupervisorJob keeps a failing collector or load from cancelling its siblings, and the
     * handler logs any exception left uncaught in this scope.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, throwable -> logCoroutineScopeError(throwable) }
    )

    /**
     * CONFLATED means send never suspends, and if two maps arrive before the collector takes one,
     * only the newer is persisted.
     */
    internal val flagsSaveChannel = Channel<Map<String, Any?>>(Channel.CONFLATED)
    internal val abTestsSaveChannel = Channel<Map<String, Any?>>(Channel.CONFLATED)
    /**
     * Receives each ConfigResult and UiState produced by a load; with BUFFERED capacity, send
     * suspends only once the buffer is full.
     */
    internal val logEventsChannel = Channel<Any>(Channel.BUFFERED)
    private val mutex = Mutex()
    /**
     * Starts false and is set true at most once; nothing in this class sets it back to false.
     */
    private val configsLoaded = MutableStateFlow(false)

    init {
        // The collectors start before the load is launched, so the saves and log events queued by
        // the first load are drained.
        startSaveFlagsEventsProcessing()
        startSaveAbTestsEventsProcessing()
        startLogEventsProcessing()

        // If the local load throws, this handler still marks configs loaded, so callers waiting in
        // awaitActualConfigsLoading resume and read whatever the caches hold.
        scope.launch(CoroutineExceptionHandler { _, _ -> markConfigsLoaded() }) {
            awaitConfigsFromLocalDataSources()
        }
    }

    /**
     * Suspends only until the first load signals completion and returns at once on every later
     * call.
     */
    private suspend fun awaitActualConfigsLoading() {
        try {
            configsLoaded.first { isLoaded -> isLoaded }
        } catch (e: NoSuchElementException) {
            // ignore
        }
    }

    /**
     * Converts a repository exception into ErrorState, so a failing AB-test load becomes data
     * instead of an exception thrown out of its async block.
     */
    internal suspend fun getAbTests(types: Array<AbTestSourceType>): UiState {
        return try {
            abTestsRepository.getAbTests(types)
        } catch (e: Exception) {
            ErrorState(e)
        }
    }

    private suspend fun <Feature, Flag : VersionedFeature, AbTest : FeatureTitled>
        /**
         * Waits for the first load, then reads the flag and the AB-test under one lock; the
         * AB-test lookup is skipped entirely when the request has no abTestKey.
         */
        getFeatureConfig(request: FeatureRequest<Feature, Flag, AbTest>): FlagAbTestPair<Flag, AbTest> {
        awaitActualConfigsLoading()

        return mutex.withLock {
            // The unchecked casts hold only if the storage returns the type the request expects
            // for that key; a mismatch fails at the caller when the value is used. A key the storage
            // lacks stays null, and the feature builder then takes the factory's default.
            FlagAbTestPair(
                flag = flagsStorage.getFlagValue(request.featureFlagKey) as Flag?,
                abTest = request.abTestKey?.let { abTestsStorage.getAbTest(it) as AbTest? }
            )
        }
    }

    /**
     * The vararg arrives as an array and is passed straight to the repository; any exception
     * becomes a FlagsError value.
     */
    internal suspend fun getFlags(vararg sourceTypes: FeatureFlagsSourceType): ConfigResult {
        return try {
            flagsRepository.getFlags(sourceTypes)
        } catch (error: Exception) {
            FlagsError(error)
        }
    }

    /**
     * keys names the data sources that answered, and the whole merged map is written out as JSON.
     */
    private fun logAbTestsLoaded(abTests: Map<String, Any?>, keys: Set<String>) {
        logger.log(
            Logger.Level.INFO,
            "FeatureManager",
            "AB-tests are loaded from data sources: [${keys.joinToString()}]. " +
                "Actual AB-tests: ${converter.toJson(abTests)}",
        )
    }

    private fun logAbTestsLoadError(throwable: Throwable) {
        logger.log(
            Logger.Level.ERROR,
            "FeatureManager",
            "Error while loading ab-tests",
            e = throwable,
        )
    }

    /**
     * Shared by the scope's exception handler and by clearCache.
     */
    internal fun logCoroutineScopeError(throwable: Throwable) {
        logger.log(
            Logger.Level.ERROR,
            "FeatureManager",
            "Exception inside CoroutineScope",
            e = throwable,
        )
    }

    private fun logFlagsLoaded(flags: Map<String, Any?>, keys: Set<String>) {
        logger.log(
            Logger.Level.INFO,
            "FeatureManager",
            "Flags are loaded from data sources: [${keys.joinToString()}]. " +
                "Actual flags: ${converter.toJson(flags)}",
        )
    }

    private fun logFlagsLoadError(throwable: Throwable) {
        logger.log(
            Logger.Level.ERROR,
            "FeatureManager",
            "Error while loading feature flags",
            e = throwable,
        )
    }

    /**
     * The order matters: the caches are filled and readers released first, then the REMOTE parts
     * are queued for persistence, then both results are queued for logging.
     */
    private suspend fun processAwaitedConfigs(
        flags: ConfigResult,
        abTests: UiState,
        needSaveFlagsToStorage: Boolean,
    ) {
        // A failed load still writes to the cache as an empty map. For example, if flags fail and
        // AB-tests succeed, putFlags gets {} and putAbTests gets the loaded AB-tests.
        val flagsMap = when (flags) {
            is ConfigSuccess -> flags.flags
            is FlagsError -> emptyMap()
        }
        val abTestsMap = when (abTests) {
            is AbTestsState -> abTests.abTests
            is ErrorState -> emptyMap()
        }
        updateActualConfigsAndUnlock(flagsMap, abTestsMap, needSaveFlagsToStorage)

        // Only the REMOTE share of the result is persisted, so DEBUG values are never written back
        // to the repository.
        if (flags is ConfigSuccess) {
            val remoteFlags = flags.sourceFlags[FeatureFlagsSourceType.REMOTE]
            // A null or empty remote map is not sent, so an empty remote answer never overwrites
            // what the repository holds.
            if (!remoteFlags.isNullOrEmpty()) {
                flagsSaveChannel.send(remoteFlags)
            }
        }

        if (abTests is AbTestsState) {
            val remoteAbTests = abTests.sourceAbTests[com.albevo.featuremanager.abtest.model.AbTestSourceType.REMOTE]
            if (!remoteAbTests.isNullOrEmpty()) {
                abTestsSaveChannel.send(remoteAbTests)
            }
        }

        // Both results are queued whether they succeeded or failed; the log collector picks the
        // message from the result type.
        logEventsChannel.send(flags)
        logEventsChannel.send(abTests)
    }

    /**
     * runCatching keeps one logger or JSON failure from ending the collector; events of any other
     * type are ignored.
     */
    private fun startLogEventsProcessing() {
        logEventsChannel
            .receiveAsFlow()
            .onEach { event ->
                runCatching {
                    when (event) {
                        is ConfigSuccess -> logFlagsLoaded(event.flags, event.dataSourceKeys)
                        is FlagsError -> logFlagsLoadError(event.error)
                        is AbTestsState -> logAbTestsLoaded(event.abTests, event.dataSourceKeys)
                        is ErrorState -> logAbTestsLoadError(event.error)
                    }
                }
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }

    /**
     * Saves run one at a time in arrival order; a failure is logged rather than rethrown, so the
     * collector keeps taking later maps.
     */
    private fun startSaveAbTestsEventsProcessing() {
        abTestsSaveChannel
            .receiveAsFlow()
            .onEach { abTests ->
                val result = runCatching {
                    abTestsRepository.saveAbTests(abTests)
                }
                if (result.isSuccess) {
                    logger.log(
                        Logger.Level.INFO,
                        "FeatureManager",
                        "AB-tests are saved to cache: ${converter.toJson(abTests)}",
                    )
                }
                result.exceptionOrNull()?.let { error ->
                    logger.log(
                        Logger.Level.ERROR,
                        "FeatureManager",
                        "Exception while saving ab-tests to cache",
                        e = error,
                    )
                }
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }

    /**
     * Same pattern as the AB-test saver, but for flags, writing through flagsRepository.
     */
    private fun startSaveFlagsEventsProcessing() {
        flagsSaveChannel
            .receiveAsFlow()
            .onEach { flags ->
                val result = runCatching {
                    flagsRepository.saveFlags(flags)
                }
                if (result.isSuccess) {
                    logger.log(
                        Logger.Level.INFO,
                        "FeatureManager",
                        "Flags are saved to cache: ${converter.toJson(flags)}",
                    )
                }
                result.exceptionOrNull()?.let { error ->
                    logger.log(
                        Logger.Level.ERROR,
                        "FeatureManager",
                        "Exception while saving feature flags to cache",
                        e = error,
                    )
                }
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }

    /**
     * Idempotent, since setting the StateFlow to true again emits nothing new.
     */
    internal fun markConfigsLoaded() {
        configsLoaded.value = true
    }

    /**
     * Both caches are written and the flag raised inside one lock. Woken readers must still take
     * the mutex, so they see both updates together.
     */
    private suspend fun updateActualConfigsAndUnlock(
        flags: Map<String, Any?>,
        abTests: Map<String, Any?>,
        needSaveFlags: Boolean,
    ) {
        mutex.withLock {
            flagsStorage.putFlags(flags, needSaveFlags)
            abTestsStorage.putAbTests(abTests, needSaveFlags)
            // emit on a MutableStateFlow does not suspend, so holding the lock here cannot
            // deadlock with waiting readers.
            configsLoaded.emit(true)
        }
    }

    override suspend fun <Feature, Flag : VersionedFeature, AbTest : FeatureTitled>
        /**
         * Same as getFeature, except that the given creator is passed to the resolver to build the
         * request.
         */
        getFeatureFrom(featureClass: Class<Feature>, creator: FeatureCreator<Feature, Flag, AbTest>): Feature {
        val request = registryResolver.resolveFeatureFactoryData(featureClass, creator)
        val featureConfig = getFeatureConfig(request)
        return featureBuilder.create(request, featureConfig.flag, featureConfig.abTest)
    }

    override suspend fun refresh() {
        // The two fetches run concurrently, and supervisorScope keeps a failure in one async from
        // cancelling the other.
        supervisorScope {
            val flagsDeferred = async { getFlags(FeatureFlagsSourceType.REMOTE, FeatureFlagsSourceType.DEBUG) }
            val abTestsDeferred = async { getAbTests(arrayOf(com.albevo.featuremanager.abtest.model.AbTestSourceType.REMOTE, com.albevo.featuremanager.abtest.model.AbTestSourceType.DEBUG)) }

            processAwaitedConfigs(
                flags = flagsDeferred.await(),
                abTests = abTestsDeferred.await(),
                needSaveFlagsToStorage = true,
            )
        }
    }

    /**
     * Resolves the request from the class alone, then combines the cached flag and AB-test through
     * the feature builder.
     */
    override suspend fun <Feature> getFeature(featureClass: Class<Feature>): Feature {
        val request = registryResolver.resolveFeatureFactoryData(featureClass)
        val featureConfig = getFeatureConfig(request)
        return featureBuilder.create(request, featureConfig.flag, featureConfig.abTest)
    }

    override suspend fun <AbTest : FeatureTitled> getAbTest(abTestClass: Class<AbTest>): AbTest {
        // The registry lookup happens before any waiting, so an unregistered class fails at once
        // with IllegalStateException.
        val key = abTestRegistry.abTestClassKeys()[abTestClass]
            ?: error("ab-test $abTestClass not found in registry")

        awaitActualConfigsLoading()
        return mutex.withLock {
            abTestsStorage.getAbTest(key) as AbTest
        }
    }

    override suspend fun <Flag : VersionedFeature> getFeatureFlag(flagClass: Class<Flag>): Flag {
        // Like getAbTest: the key lookup fails fast, then the cast value is read under the lock
        // after the first load.
        val key = flagRegistry.flagKeys()[flagClass]
            ?: error("Feature flag $flagClass not found in registry")

        awaitActualConfigsLoading()
        return mutex.withLock {
            flagsStorage.getFlagValue(key) as Flag
        }
    }

    /**
     * Called from init with needSaveFlagsToStorage false, and internal so it can also be run
     * directly.
     */
    internal suspend fun awaitConfigsFromLocalDataSources() {
        supervisorScope {
            val flagsDeferred = async { getFlags(FeatureFlagsSourceType.INITIAL, FeatureFlagsSourceType.CACHE, FeatureFlagsSourceType.DEBUG) }
            val abTestsDeferred = async { getAbTests(arrayOf(com.albevo.featuremanager.abtest.model.AbTestSourceType.INITIAL, com.albevo.featuremanager.abtest.model.AbTestSourceType.CACHE, com.albevo.featuremanager.abtest.model.AbTestSourceType.DEBUG)) }

            processAwaitedConfigs(
                flags = flagsDeferred.await(),
                abTests = abTestsDeferred.await(),
                needSaveFlagsToStorage = false,
            )
        }
    }

    /**
     * Writes empty maps to both repositories at the same time, and any exception is logged instead
     * of propagated.
     */
    internal suspend fun clearCache() {
        try {
            supervisorScope {
                val clearFlagsDeferred = async { flagsRepository.saveFlags(emptyMap()) }
                val clearAbTestsDeferred = async { abTestsRepository.saveAbTests(emptyMap()) }
                // Capturing the flags result first makes sure the AB-test clear is awaited even
                // when the flags clear failed; that flags error is rethrown afterwards. If the
                // AB-test clear throws, that exception wins and the flags error is dropped.
                val clearFlagsResult = runCatching { clearFlagsDeferred.await() }
                clearAbTestsDeferred.await()
                clearFlagsResult.getOrThrow()
            }
        } catch (error: Exception) {
            logCoroutineScopeError(error)
        }
    }

    /**
     * Clears only the in-memory caches under the lock. configsLoaded stays true, so later reads do
     * not wait and get whatever the cleared storage returns.
     */
    internal suspend fun resetUsedConfig() {
        mutex.withLock {
            flagsStorage.clear()
            abTestsStorage.clearCache()
        }
    }

    private companion object
}
