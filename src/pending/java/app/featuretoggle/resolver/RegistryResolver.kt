package app.featuretoggle.resolver

import app.featureflags.AbstractFeatureFactory
import com.albevo.featuretoggle.entity.BaseAbTest
import com.albevo.featuretoggle.entity.BaseFeatureFlag
import com.albevo.featuretoggle.resolver.RegistryResolvingException
import featuretoggle.models.FeatureRequest

interface RegistryResolver {

    /**
     * Both overloads throw RegistryResolvingException when the feature or its flag cannot be
     * resolved to a registered key.
     */
    @Throws(RegistryResolvingException::class)
    fun <Feature, Flag: BaseFeatureFlag, AbTest: BaseAbTest>
            resolveFeatureFactoryData(featureClass: Class<Feature>, factory: AbstractFeatureFactory<Feature, Flag, AbTest>):
            FeatureRequest<Feature, Flag, AbTest>

    /**
     * This overload takes no factory, so the factory comes from the resolver.
     */
    @Throws(RegistryResolvingException::class)
    fun <Feature> resolveFeatureFactoryData(featureClass: Class<Feature>):
            FeatureRequest<Feature, BaseFeatureFlag, BaseAbTest>
}
