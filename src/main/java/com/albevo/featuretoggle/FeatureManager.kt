/*
 * Declares the suspend API for reading feature flags, A/B tests and mapped features, with a
 * refresh of the remote configs. The reified extensions below pass the type's Class to those
 * methods. They wrap each call in runBlocking, so they block the calling thread until the result
 * is ready.
 */
package com.albevo.featuretoggle

import featurestate.FeatureState
import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import kotlinx.coroutines.runBlocking

interface FeatureManager {

    /**
     * Loads the configs from the remote data sources again.
     */
    suspend fun refresh()

    suspend fun <Flag: VersionedFeature> getFeatureFlag(flagClass: Class<Flag>): Flag

    suspend fun <AbTest: FeatureTitled> getAbTest(entityClass: Class<AbTest>): AbTest

    suspend fun <Feature> getFeature(clazz: Class<Feature>): Feature

    suspend fun <Feature, Flag: VersionedFeature, AbTest: FeatureTitled> getFeatureFrom(
        clazz: Class<Feature>,
        mapper: FeatureCreator<Feature, Flag, AbTest>
    ): Feature
}

/**
 * runBlocking holds the calling thread until the suspend lookup finishes.
 */
inline fun <reified AbTest : FeatureTitled> FeatureManager.getAbTest(): AbTest = runBlocking {
    getAbTest(entityClass = AbTest::class.java)
}

/**
 * The mapper must be typed with the base VersionedFeature and FeatureTitled types, not subtypes.
 */
inline fun <reified Feature> FeatureManager.getFeature(mapper: FeatureCreator<Feature, VersionedFeature, FeatureTitled>): Feature {
    return runBlocking {
        getFeatureFrom(Feature::class.java, mapper = mapper)
    }
}

inline fun <reified Feature : Any> FeatureManager.getFeature(): Feature {
    return runBlocking {
        getFeature(Feature::class.java)
    }
}

/**
 * Blocks the calling thread until the feature flag of type [Flag] is loaded.
 *
 * @return The feature flag of type [Flag]
 */
inline fun <reified Flag : VersionedFeature> FeatureManager.getFeatureFlag(): Flag {
    return runBlocking {
        getFeatureFlag(Flag::class.java)
    }
}

/**
 * A feature that is neither FeatureState type fails the cast in the else branch and throws
 * ClassCastException.
 */
inline fun <reified Feature : Any> FeatureManager.isFeatureEnabled(): Boolean {
    return runBlocking {
        when (val feature = getFeature(Feature::class.java)) {
            is FeatureState -> feature.isEnabled
            else -> (feature as app.featureflags.state.FeatureState).isEnabled()
        }
    }
}
