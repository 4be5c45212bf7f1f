/*
 * Registers the shared rewards feature's data sources, mappers, network API, repositories and use
 * cases with Koin, so each layer is built from the one below it. Every binding is a factory, so
 * each injection builds a fresh object and no instance is shared between consumers. Constructor
 * arguments are resolved lazily by type when an object is requested, so the order of declarations
 * here does not matter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.AchievementsRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.AchievementsRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.QuestRewardRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.QuestRewardRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.RedemptionCenterRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.RedemptionCenterRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.SelbeRaRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.SelbeRaRepositoryImpl
import org.koin.dsl.module
import rewardsdata.AchievementsDataSource
import rewardsdata.QuestDataSource
import rewardsdata.QuestRewardsMapper
import rewardsdata.SelbeRaDataSource
import rewardsdata.SelbeRaLocalDataSource
import rewardsdata.SelbeRaMapper
import selbera.AchievementsUseCase
import selbera.QuestRewardUseCase
import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase

/**
 * This module must be loaded into Koin before any of these types are requested, or resolution
 * fails.
 */
val selbeRaModule = module {

    // Data sources and mappers
    factory { SelbeRaLocalDataSource() }
    // Because this is a factory, every consumer gets its own mapper rather than a shared instance.
    factory { SelbeRaMapper() }
    factory { QuestRewardsMapper(get()) }
    factory { QuestDataSource() }
    factory { SelbeRaDataSource() }
    factory { AchievementsDataSource() }

    // Binding to the interface lets callers ask for SelbeRaApi; the two get() calls are
    // resolved by parameter type from the bindings in this module or others loaded alongside it.
    factory<SelbeRaApi> { SelbeRaApiImpl(get(), get()) }

    // All four arguments are resolved by parameter type; two parameters of the same type would
    // each get a separate instance.
    factory<SelbeRaRepository> { SelbeRaRepositoryImpl(get(), get(), get(), get()) }
    factory { SelbeRaUseCase(get()) }

    // Callers ask for the interface, so swapping the Impl class here changes it for every
    // consumer.
    factory<RedemptionCenterRepository> { RedemptionCenterRepositoryImpl(get(), get(), get()) }
    factory { RedemptionCenterUseCase(get()) }

    factory<QuestRewardRepository> { QuestRewardRepositoryImpl(get(), get()) }
    factory { QuestRewardUseCase(get()) }

    factory<AchievementsRepository> { AchievementsRepositoryImpl(get(), get()) }
    // Each use case resolution also rebuilds its whole repository chain.
    factory { AchievementsUseCase(get()) }
}
