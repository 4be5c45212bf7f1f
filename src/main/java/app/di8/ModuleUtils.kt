/*
 * Flattens a module list and its nested includes into one ordered set, and provides the shared
 * override exception. collectModules works depth-first, adding each module before its includes,
 * while the linked set keeps first-seen order and drops repeats by module identity.
 */
package app.di8

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

fun flatten(modules: List<KoinModule>): Set<KoinModule> {
    val set = linkedSetOf<KoinModule>()
    collectModules(modules, set)
    return set
}

private fun collectModules(modules: List<KoinModule>, set: MutableSet<KoinModule>) {
    modules.forEach {
        set.add(it)
        collectModules(it.includedModules, set)
    }
}


fun throwOverride(factory: InstanceFactory<*>, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
