package com.albevo.featuretoggle

import featurestate.FeatureState
import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import kotlinx.coroutines.runBlocking

/**
 * runBlocking blocks the calling thread until the lookup finishes, so calling these from the main
 * thread stalls the UI for that time.
 */
inline fun <reified AbTest : FeatureTitled> FeatureManager.getAbTest(): AbTest = runBlocking {
    getAbTest(entityClass = AbTest::class.java)
}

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
 * Reports whether the feature state of type Feature is enabled, blocking the thread while it
 * loads.
 */
inline fun <reified Feature : FeatureState> FeatureManager.isFeatureEnabled(): Boolean {
    return runBlocking {
        getFeature(Feature::class.java).isEnabled()
    }
}
