package deeplink

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

/**
 * Test wiring: answers getFeature with the given feature states (the app's own state classes), as
 * the app component's feature manager would once its flags are loaded.
 */
class TestFeatureManager(vararg features: Any) : FeatureManager {
    private val byClass: Map<Class<*>, Any> = features.associateBy { it.javaClass }

    override suspend fun refresh() = Unit

    override suspend fun <Flag : VersionedFeature> getFeatureFlag(flagClass: Class<Flag>): Flag =
        error("no flag ${flagClass.name}")

    override suspend fun <AbTest : FeatureTitled> getAbTest(entityClass: Class<AbTest>): AbTest =
        error("no ab test ${entityClass.name}")

    @Suppress("UNCHECKED_CAST")
    override suspend fun <Feature> getFeature(clazz: Class<Feature>): Feature =
        byClass[clazz] as? Feature ?: error("no feature ${clazz.name}")

    override suspend fun <Feature, Flag : VersionedFeature, AbTest : FeatureTitled> getFeatureFrom(
        clazz: Class<Feature>,
        mapper: FeatureCreator<Feature, Flag, AbTest>
    ): Feature = getFeature(clazz)
}
