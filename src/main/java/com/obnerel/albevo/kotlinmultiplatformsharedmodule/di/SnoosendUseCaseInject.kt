/*
 * Provides SnoosendUseCase lazily through Koin: construction only stores the component, qualifier
 * and parameter supplier, and invoke does the lookup.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in covers the scopeRegistry access, which Koin marks as internal API.
 */
@OptIn(KoinInternalApi::class)
class SnoosendUseCaseInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<SnoosendUseCase> {
    
    /**
     * Failures such as a missing definition surface at this call, not when the wrapper is built.
     */
    override fun invoke(): SnoosendUseCase {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(SnoosendUseCase::class, qualifier, parameters)
    }
}
