package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import welviza.usecase.WelviZaProvider

/**
 * Lazy Koin lookup for WelviZaProvider; nothing is resolved at construction time.
 */
@OptIn(KoinInternalApi::class)
class WelviZaProviderInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<WelviZaProvider> {
    
    /**
     * A null parameters factory means the definition receives no injection parameters for this
     * call.
     */
    override fun invoke(): WelviZaProvider {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(WelviZaProvider::class, qualifier, parameters)
    }
}
