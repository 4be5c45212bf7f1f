/*
 * Turns a Koin lookup of FlowProvider into a Function0 that can be passed around unresolved, with
 * the scope chosen on every invoke.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is required for the root-scope path, which goes through Koin's internal
 * scopeRegistry.
 */
@OptIn(KoinInternalApi::class)
class FlowProviderInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<FlowProvider> {
    
    /**
     * Lookup happens per call, so the definition and any scope must exist by then.
     */
    override fun invoke(): FlowProvider {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(FlowProvider::class, qualifier, parameters)
    }
}
