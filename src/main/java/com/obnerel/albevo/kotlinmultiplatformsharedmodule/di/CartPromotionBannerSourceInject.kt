/*
 * Holds what is needed to fetch CartPromotionBannerSource from Koin, and resolves it only when
 * invoked, from the component's scope or the root scope.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import cart.promotion.CartPromotionBannerSource
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in allows the scopeRegistry read in the non-scoped branch, which Koin marks internal.
 */
@OptIn(KoinInternalApi::class)
class CartPromotionBannerSourceInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<CartPromotionBannerSource> {
    
    /**
     * Each call runs a fresh lookup, and a missing definition fails here rather than at
     * construction.
     */
    override fun invoke(): CartPromotionBannerSource {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(CartPromotionBannerSource::class, qualifier, parameters)
    }
}
