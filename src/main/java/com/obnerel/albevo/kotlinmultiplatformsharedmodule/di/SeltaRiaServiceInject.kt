package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import app.seltaria.service.SeltaRiaService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup for SeltaRiaService; construction resolves nothing, so it is safe before
 * modules are loaded.
 */
@OptIn(KoinInternalApi::class)
class SeltaRiaServiceInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<SeltaRiaService> {
    
    /**
     * Each call performs a fresh lookup; a missing definition or wrong qualifier fails here, not
     * at construction.
     */
    override fun invoke(): SeltaRiaService {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(SeltaRiaService::class, qualifier, parameters)
    }
}
