/*
 * Registers the valvabex feature's mappers, diff calculators, storage, network API, repositories
 * and use cases in one Koin module, exposed through getValvabexModule. Koin builds each class by
 * resolving its constructor parameters from the loaded graph, so every parameter type must be
 * registered here or in another module loaded alongside it. Most entries are singletons built on
 * first lookup, while the screen repository and screen use case are factories that build a new
 * object per lookup. Declaration order inside the module does not set construction order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.di

import app.cart.mapper.CartMapper
import app.cart.mapper.ValvabexInfoMapper
import app.cart.mapper.ValvabexResponseMapper
import app.cart.mapper.ProductIdentityMapper
import app.cart.mapper.ProductInfoMapper
import valvabex.changes.mapper.ValvabexChangesMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network.ValvabexApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network.ValvabexApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.ValvabexRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.ValvabexScreenRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.InMemoryValvabexStateHolder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.ValvabexStateHolder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.ValvabexStorage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.SqlDelightValvabexStorage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.CartFlowProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexScreenUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexSummaryMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase
import app.cart.diff.EtaDiffMapper
import app.cart.diff.PriceDiffMapper
import app.cart.diff.StockDiffMapper
import app.cart.diff.UnavailabilityDiffMapper
import app.infomessage.mapping.DdfLimitReachedMapper
import app.infomessage.mapping.DeliveryFeeMapper
import app.infomessage.mapping.FreeDeliveryMapper
import app.infomessage.mapping.InfoMessageMapper
import app.infomessage.mapping.OwnDeliveryMapper
import app.infomessage.mapping.ScheduledDeliveryMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.valvabex.diff2.CartDiffCalculator
import app.valvabex.diff2.CartMapper as CartRequestMapper
import app.valvabex.diff2.CartUpdater
import preview.MulticartPreviewDiffMapper
import app.product.source.ProductSession
import app.product.source.ProductSource
import deliveryoptions.DeliveryOptionsMapper as DeliveryOptionsMapperAlias

/**
 * The lambda runs once, when this top-level property is initialized; createdAtStart = false means
 * no singleton here is built at Koin startup, only when something first resolves it.
 */
private val valvabexModule = module(createdAtStart = false) { defineValvabexModule() }

/**
 * Each call returns the same Module object rather than building new definitions.
 */
internal fun getValvabexModule(): Module = valvabexModule

/**
 * An extension on Module so that the module { } block can apply these definitions to its own
 * receiver.
 */
private fun Module.defineValvabexModule() {
    singleOf(::ProductIdentityMapper)
    // DeliveryOptionsMapperAlias is only an import alias, so the definition is registered under
    // deliveryoptions.DeliveryOptionsMapper.
    singleOf(::DeliveryOptionsMapperAlias)
    singleOf(::CartMapper)
    // CartRequestMapper is the app.valvabex.diff2 CartMapper, a different class from the
    // app.cart.mapper CartMapper above; the alias avoids the name clash, and each class is
    // registered separately under its own type.
    singleOf(::CartRequestMapper)
    singleOf(::EtaDiffMapper)
    singleOf(::PriceDiffMapper)
    singleOf(::StockDiffMapper)
    singleOf(::UnavailabilityDiffMapper)
    singleOf(::ValvabexChangesMapper)
    singleOf(::OwnDeliveryMapper)
    singleOf(::FreeDeliveryMapper)
    singleOf(::DeliveryFeeMapper)
    singleOf(::ScheduledDeliveryMapper)
    singleOf(::DdfLimitReachedMapper)
    singleOf(::InfoMessageMapper)
    singleOf(::ValvabexInfoMapper)
    singleOf(::ProductInfoMapper)
    singleOf(::ValvabexResponseMapper)
    singleOf(::MulticartPreviewDiffMapper)
    singleOf(::CartUpdater)
    singleOf(::ValvabexSummaryMapper)
    singleOf(::CartDiffCalculator)
    // One InMemoryValvabexStateHolder backs every ValvabexStateHolder injection, so all
    // singletons resolving it share the same in-memory state.
    singleOf(::InMemoryValvabexStateHolder) bind ValvabexStateHolder::class
    // Code asking for ValvabexStorage receives the SqlDelight-backed singleton; it can also be
    // resolved as SqlDelightValvabexStorage.
    singleOf(::SqlDelightValvabexStorage) bind ValvabexStorage::class
    // ValvabexApi resolves to this single ValvabexApiImpl, so every consumer shares one API
    // object.
    singleOf(::ValvabexApiImpl) bind ValvabexApi::class
    // Resolvable as ProductSource, and through singleOf's default binding also as
    // ValvabexRepositoryImpl; both resolve to the same single instance.
    singleOf(::ValvabexRepositoryImpl) bind ProductSource::class
    // Callers depending on ValvabexUseCase all get this one ValvabexUseCaseImpl.
    singleOf(::ValvabexUseCaseImpl) bind ValvabexUseCase::class
    // FlowProvider injections resolve to the one shared CartFlowProvider.
    singleOf(::CartFlowProvider) bind FlowProvider::class
    // A factory, so every injection of ProductSession gets a new ValvabexScreenRepositoryImpl,
    // while the singletons it depends on stay shared.
    factoryOf(::ValvabexScreenRepositoryImpl) bind ProductSession::class
    // Also a factory: each MutableValvabexUseCase lookup builds a fresh
    // ValvabexScreenUseCaseImpl. Turning this into singleOf would make all screens share one
    // instance.
    factoryOf(::ValvabexScreenUseCaseImpl) bind MutableValvabexUseCase::class
}
