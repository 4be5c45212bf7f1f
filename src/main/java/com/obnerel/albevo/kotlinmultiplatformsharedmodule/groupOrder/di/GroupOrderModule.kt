/*
 * Builds the Koin dependency graph for group ordering: an API client, three mappers, a repository
 * and a use case. Factories create a new instance on every resolution, while the repository is a
 * single shared instance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.network.GroupOrderApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.data.repository.GroupOrderRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCaseImpl
import app.grouporder.mapper.GroupOrderDataMapper
import app.grouporder.mapper.GroupOrderMemberMapper
import app.grouporder.mapper.GroupOrderOperationMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val groupOrderModule: Module = module {
    declareGroupOrderDefinitions(this)
}


private fun declareGroupOrderDefinitions(koinModule: Module) = koinModule.apply {
    // Unnamed get() calls resolve by each constructor parameter's type, so the loaded modules must
    // supply those types.
    factory {
        GroupOrderApi(
            httpClient = get(),
            get(),
            get()
        )
    }

    factory {
        GroupOrderDataMapper()
    }

    factory {
        GroupOrderMemberMapper()
    }

    factory {
        GroupOrderOperationMapper()
    }

    // Its arguments are resolved once, at first use, and the repository keeps those instances for
    // the Koin context's lifetime.
    single {
        GroupOrderRepository(
            api = get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Registered under the implementation type, also resolvable as the use case interface
    factory {
        GroupOrderUseCaseImpl(get())
    } bind GroupOrderUseCase::class
}
