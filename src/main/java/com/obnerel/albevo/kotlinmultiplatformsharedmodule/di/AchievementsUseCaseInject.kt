/*
 * Defers a Koin lookup of AchievementsUseCase behind a Function0, and each invoke passes the
 * stored qualifier and parameters straight to get.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import selbera.AchievementsUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because the root-scope fallback reads scopeRegistry, which Koin marks as
 * internal API.
 */
@OptIn(KoinInternalApi::class)
class AchievementsUseCaseInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<AchievementsUseCase> {
    
    /**
     * Nothing is resolved until this call, so the definition must be loaded first.
     */
    override fun invoke(): AchievementsUseCase {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(AchievementsUseCase::class, qualifier, parameters)
    }
}
