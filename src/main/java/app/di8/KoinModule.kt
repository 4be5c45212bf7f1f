/*
 * Holds one DI module's factories, keyed by an index string built from type, qualifier and scope
 * qualifier, along with its singleton factories, scopes and included modules. registerPrimary and
 * registerSecondaries both go through addMapping, which applies the override rule. Equality rests
 * on a generated id, so two modules with the same contents are still unequal.
 */
package app.di8

import org.koin.core.definition.indexKey
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.mp.KoinPlatformTools
import values.Value

class KoinModule(val allowOverride: Boolean = false) {
    /**
     * Generated per instance, and it is the only input to equals and hashCode.
     */
    private val name = KoinPlatformTools.generateId()

    val singleInstanceFactories = HashSet<SingleInstanceFactory<*>>()
    val factories = HashMap<String, InstanceFactory<*>>()
    val scopes = HashSet<Value>()

    /**
     * Only recorded here, and flatten walks these recursively.
     */
    val includedModules = mutableListOf<KoinModule>()

    fun include(vararg module: KoinModule) {
        includedModules += module
    }

    fun registerPrimary(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        val mapping = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        addMapping(mapping, instanceFactory)
    }

    fun registerSecondaries(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.beanDefinition
        // Each secondary type gets its own key that points at the same factory.
        definition.secondaryTypes.forEach { clazz ->
            val secondaryMapping = indexKey(clazz, definition.qualifier, definition.scopeQualifier)
            addMapping(secondaryMapping, instanceFactory)
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && KoinModule::class.java == other.javaClass && name == (other as KoinModule).name)
    }

    fun addSingleInstanceFactory(instanceFactory: SingleInstanceFactory<*>) {
        singleInstanceFactories.add(instanceFactory)
    }

    fun addMapping(mapping: String, factory: InstanceFactory<*>) {
        // Replaces any factory already stored under the same key when overriding is allowed.
        if (!allowOverride && factories.containsKey(mapping)) {
            // When overriding is off, a second registration under the same key throws instead of
            // replacing the stored factory.
            throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
        }
        factories[mapping] = factory
    }
}
