package app.koin.dsl

import modules.KoinModule

/**
 * Creates a module and applies the given declaration to it.
 */
fun koinApplication(createdAtStart : Boolean = false, moduleDeclaration : KoinModule.()->Unit) : KoinModule {
    // The declaration runs on the new module before it is returned.
    return KoinModule(createdAtStart).also(moduleDeclaration)
}
