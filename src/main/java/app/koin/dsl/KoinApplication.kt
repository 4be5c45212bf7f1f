package app.koin.dsl

import org.koin.core.module.Module

/**
 * Creates a module and applies the given declaration to it.
 */
fun koinApplication(createdAtStart : Boolean = false, moduleDeclaration : Module.()->Unit) : Module {
    // The declaration runs on the new module before it is returned.
    return Module(createdAtStart).also(moduleDeclaration)
}
