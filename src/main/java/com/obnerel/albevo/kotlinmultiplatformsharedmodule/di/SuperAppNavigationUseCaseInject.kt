/*
 * Wraps resolution of SuperAppNavigationUseCase from Koin in a Function0, choosing the component's
 * own scope or the root scope at each invoke.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import superapp.SuperAppNavigationUseCase

/**
 * The opt-in lets the fallback branch read scopeRegistry, which Koin flags as internal.
 */
@OptIn(KoinInternalApi::class)
class SuperAppNavigationUseCaseInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<SuperAppNavigationUseCase> {
    
    /**
     * Each call performs its own lookup, so Koin modules must be loaded beforehand.
     */
    override fun invoke(): SuperAppNavigationUseCase {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(SuperAppNavigationUseCase::class, qualifier, parameters)
    }
}
