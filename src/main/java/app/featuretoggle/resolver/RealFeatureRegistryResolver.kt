/*
 * Finds the registry keys for a feature and bundles them with a factory into a FeatureRequest. One
 * overload reads the flag class from the given factory's generic superclass and maps it to a flag
 * key. The other looks up a registered key and factory class and builds the factory by reflection.
 * In both, the A/B test key is looked up by that key and may be null.
 */
package app.featuretoggle.resolver

import app.featureflags.FeatureCreator
import app.featureflags2.AbTestRegistry
import app.featureflags2.FactoryRegistry
import app.featureflags2.FlagRegistry
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import com.albevo.featuretoggle.resolver.RegistryResolvingException
import featuretoggle.models.FeatureRequest
import java.lang.reflect.ParameterizedType

internal class RealFeatureRegistryResolver constructor(
    private val flagRegistry: FlagRegistry,
    private val abTestRegistry: AbTestRegistry,
    private val factoryRegistry: FactoryRegistry
): RegistryResolver {

    override fun <Feature, Flag: VersionedFeature, AbTest: FeatureTitled>
            resolveFeatureFactoryData(featureClass: Class<Feature>, factory: FeatureCreator<Feature, Flag, AbTest>):
            FeatureRequest<Feature, Flag, AbTest> {
        // The factory's class must directly extend a parameterized type, otherwise this cast
        // throws ClassCastException.
        val superclass = factory.javaClass.genericSuperclass as ParameterizedType
        // The second type argument of the factory is its flag class.
        val targetClass = superclass.actualTypeArguments[1] as Class<*>

        // Only a missing flag key is fatal; a flag with no A/B test gives a null triggerKey.
        val flagKey = flagRegistry.flagKeys()[targetClass] ?: throw RegistryResolvingException("Fail to resolve feature factory data for feature class ${featureClass.name}")
        val triggerKey = abTestRegistry.abTestKeys()[flagKey]

        return FeatureRequest(featureFlagKey = flagKey, abTestKey = triggerKey, factory = factory)
    }

    override fun <Feature> resolveFeatureFactoryData(featureClass: Class<Feature>): FeatureRequest<Feature, VersionedFeature, FeatureTitled> {
        val factory: Pair<String, Class<*>> = factoryRegistry.factories()[featureClass]
            ?: throw RegistryResolvingException("Fail to resolve feature factory data for feature class ${featureClass.name}")
        val key = factory.first
        val triggerKey = abTestRegistry.abTestKeys()[key]
        val factoryClass = factory.second

        // Takes the first public constructor listed and calls it with no arguments, so newInstance
        // fails if that constructor needs parameters.
        val constructor = factoryClass.constructors.first()

        val instance = constructor.newInstance() as FeatureCreator<Feature, VersionedFeature, FeatureTitled>
        return FeatureRequest(key, triggerKey, instance)
    }
}
