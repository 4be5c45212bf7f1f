/*
 * Koin module that registers the category page feature's API clients, mappers, repositories and
 * use cases. Every definition uses factoryOf, so each injection builds a new instance and no state
 * is shared between consumers. Constructor parameters are resolved from other Koin definitions
 * when an instance is requested, not when the module loads. The use cases are also bound to their
 * interfaces.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network.NFVCategoryPageApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network.NFVFavoriteMerchantsApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.GridCategoryRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.NFVCategoryPageRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository.NFVFavoriteMerchantsRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCaseImpl
import category.mapper.MerchantDtoMapper
import category.mapper.MerchantItemMapper
import category.mapper.MerchantStatusMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Dependency injection module for the NFV Category Page feature.
 * Registers all necessary dependencies for category functionality.
 */
val newGroceryPageModule = module {
    // Core API clients for network operations
    factoryOf(::NFVCategoryPageApi)

    // factoryOf calls the constructor reference and fills each parameter from the graph, so a
    // parameter type with no definition fails only when this API is first requested.
    factoryOf(::NFVFavoriteMerchantsApi)

    // Mappers are resolved lazily, so listing them after the APIs but before the repositories has
    // no effect on resolution.
    factoryOf(::MerchantDtoMapper)

    factoryOf(::MerchantStatusMapper)

    factoryOf(::MerchantItemMapper)

    // Repository for managing category data flow
    factoryOf(::NFVCategoryPageRepository)

    // As a factory, each consumer receives its own repository.
    factoryOf(::NFVFavoriteMerchantsRepository)

    factoryOf(::GridCategoryRepository)

    // bind adds the interface as a second key, so asking for NFVFavoriteMerchantsUseCase returns a
    // new Impl; without it only the Impl type resolves.
    factoryOf(::NFVFavoriteMerchantsUseCaseImpl) bind NFVFavoriteMerchantsUseCase::class

    // The same binding applies here, so consumers depend on GridCategoryUseCase rather than its
    // Impl.
    factoryOf(::GridCategoryUseCaseImpl) bind GridCategoryUseCase::class

    // Use case for category page operations
    factoryOf(::NFVCategoryPageUseCaseImpl) bind NFVCategoryPageUseCase::class
}
