/*
 * Registers the checkout singletons with Koin. Each get() resolves a constructor argument by type,
 * so every dependency must be registered here or in another loaded module.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.network.ValvabexCheckoutApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.network.ValvabexCheckoutApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.repository.ValvabexCheckoutRepositoryImpl
import app.delivery.options.DeliveryOptionRepository
import dalneno.ValvabexMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.valvabex.checkout.ValvabexCheckoutService
import app.valvabex.checkout.ValvabexCheckoutApi as ValvabexCheckoutUseCase

val valvabexCheckoutModule = module { defineBeans(this) }

private fun defineBeans(module: Module) {
    module.single {
        ValvabexMapper(get(), get())
    }
    // Bound to the interface so that requests for ValvabexCheckoutApi resolve to this same
    // instance.
    module.single<ValvabexCheckoutApiImpl> { ValvabexCheckoutApiImpl(get(), get(), get()) }.bind<ValvabexCheckoutApi>()
    // Gets its API from the binding above, the mapper from this module, and its VoucherRepository
    // from another module.
    module.single<ValvabexCheckoutRepositoryImpl> {
        ValvabexCheckoutRepositoryImpl(get(), get(), get())
    }.bind<DeliveryOptionRepository>()

    // ValvabexCheckoutUseCase is an import alias for a different ValvabexCheckoutApi type than the
    // network one bound above.
    module.single<ValvabexCheckoutService> { ValvabexCheckoutService(get(), get()) }
        .bind<ValvabexCheckoutUseCase>()
}
