package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup for ValvabexVoucherUseCase; a null qualifier selects the unqualified
 * definition of this type.
 */
@OptIn(KoinInternalApi::class)
class ValvabexVoucherUseCaseInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<ValvabexVoucherUseCase> {
    
    /**
     * Lookup happens on each call; a scoped component must still be open here, otherwise Koin
     * throws.
     */
    override fun invoke(): ValvabexVoucherUseCase {
        val scope: KoinComponent = component
        // Resolves from the component's own scope when it has one, else from the root scope
        return ( if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope).get(ValvabexVoucherUseCase::class, qualifier, parameters)
    }
}
