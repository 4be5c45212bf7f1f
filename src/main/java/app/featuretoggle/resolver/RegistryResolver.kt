/*
 * Contract for turning a feature class into a FeatureRequest, using either a factory the caller
 * supplies or one found in registries. Both overloads declare RegistryResolvingException for a
 * failed lookup.
 */
package app.featuretoggle.resolver

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import com.albevo.featuretoggle.resolver.RegistryResolvingException
import featuretoggle.models.FeatureRequest

interface RegistryResolver {

    @Throws(RegistryResolvingException::class)
    fun <Feature, Flag: VersionedFeature, AbTest: FeatureTitled>
            resolveFeatureFactoryData(featureClass: Class<Feature>, factory: FeatureCreator<Feature, Flag, AbTest>):
            FeatureRequest<Feature, Flag, AbTest>

    /**
     * Returns the base flag and test types because the factory type is only known at runtime.
     */
    @Throws(RegistryResolvingException::class)
    fun <Feature> resolveFeatureFactoryData(featureClass: Class<Feature>):
            FeatureRequest<Feature, VersionedFeature, FeatureTitled>
}
