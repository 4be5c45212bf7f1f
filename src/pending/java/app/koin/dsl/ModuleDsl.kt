package app.koin.dsl

import builder.ModuleBuilder

fun module(definition: (ModuleBuilder.() -> Unit)?): ModuleBuilder = module(true, definition)

/**
 * With createAtStart true, eager instances are built right after the definition runs; a null
 * definition gives an empty builder.
 */
fun module(createAtStart: Boolean, definition: (ModuleBuilder.() -> Unit)?): ModuleBuilder {
    val builder = ModuleBuilder.create()
    definition?.invoke(builder)
    if (createAtStart) {
        builder.createEagerInstances()
    }
    return builder
}
