/*
 * Builds a Koin application from an optional setup block; by default it creates eager instances
 * once the block has run.
 */
package app.koin.dsl

import org.koin.core.KoinApplication

fun module(definition: (KoinApplication.() -> Unit)?): KoinApplication = module(true, definition)

fun module(createAtStart: Boolean, definition: (KoinApplication.() -> Unit)?): KoinApplication {
    val builder = KoinApplication.init()
    definition?.invoke(builder)
    if (createAtStart) {
        builder.createEagerInstances()
    }
    return builder
}
