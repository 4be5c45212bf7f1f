/*
 * Registers the Snoosend feature's objects with Koin: the mappers, the network API, the
 * repositories and the use cases. A use case calls its repository, and the repository calls
 * SnoosendApi. HttpClient, ApiUrlProvider and ErrorReporter are not declared in this module, so
 * another module loaded into the same Koin application must provide them. Most definitions are
 * factories, so each lookup builds a new object. The one single,
 * SnoosendEstimationPriceTipsRepository, is shared by two use cases.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.di

import app.api2.ApiUrlProvider
import app.map.route.RouteRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network.SnoosendApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendEstimationPriceTipsRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendPickupEtaRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.repository.SnoosendScheduleRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationPriceTipsUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCaseImpl
import io.ktor.client.HttpClient
import mapper2.InfoMessageMapper
import mapper2.ResponseMapper
import mapper2.ScheduleMapper
import mapper2.StoryMapper
import mapper2.TariffMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * This value must be in the module list given to Koin at startup, because its definitions are
 * registered only when Koin loads it.
 */
val snoosendModule: Module = module { defineSnoosendModule() }

/**
 * The order of definitions does not matter here, because Koin runs each get() when an instance is
 * requested, not when the module is declared.
 */
private fun Module.defineSnoosendModule() {
    factory<StoryMapper> { provideStoryMapper() }
    factory<TariffMapper> { provideTariffMapper() }
    factory<InfoMessageMapper> { provideInfoMessageMapper() }
    factory<ResponseMapper> { provideResponseMapper() }
    factory<ScheduleMapper> { provideScheduleMapper() }

    factory<SnoosendApi> {
        provideSnoosendApi()
    }
    factory<RouteRepository> {
        provideSnoosendRepository()
    }
    // A single, so the estimation use case and the price-tips use case get the same instance and
    // share any state it holds. As a factory, each use case would get its own copy.
    single<SnoosendEstimationPriceTipsRepository> {
        provideEstimationPriceTipsRepository()
    }
    factory<SnoosendPickupEtaRepository> {
        providePickupEtaRepository()
    }

    // factoryOf calls the constructor and fills each parameter with get() by its declared type. A
    // new constructor parameter therefore needs a matching definition somewhere in Koin.
    factoryOf(::SnoosendScheduleRepository)

    factory<SnoosendUseCase> {
        provideSnoosendUseCase()
    }

    factory<SnoosendGetLocationsUseCase> {
        provideGetLocationsUseCase()
    }
    factory<SnoosendGetEstimationAndPriceUseCase> {
        provideGetEstimationPriceTipsUseCase()
    }
    factory<SnoosendGetPriceTipsUseCase> {
        providePriceTipsUseCase()
    }
    factory<SnoosendGetScheduleUseCase> {
        provideScheduleUseCase()
    }
    factory<SnoosendGetPickupEtaUseCase> {
        providePickupEtaUseCase()
    }
}

private fun Scope.provideInfoMessageMapper() = InfoMessageMapper()
private fun Scope.provideStoryMapper() = StoryMapper()
private fun Scope.provideTariffMapper() = TariffMapper()

/**
 * The unnamed second argument is resolved by the type of ResponseMapper's second parameter.
 * Because the mappers are factories, each new ResponseMapper gets its own new child mappers.
 */
private fun Scope.provideResponseMapper(): ResponseMapper {
    return ResponseMapper(
        storyMapper = get(),
        get(),
        infoMessageMapper = get(),
    )
}

private fun Scope.provideScheduleMapper(): ScheduleMapper = ScheduleMapper()

private fun Scope.provideSnoosendApi(): SnoosendApi {
    return SnoosendApiImpl(
        httpClient = get<HttpClient>(),
        apiUrlProvider = get<ApiUrlProvider>(),
    )
}

/**
 * The use cases below ask for the RouteRepository interface and receive this implementation. Its
 * second argument is resolved positionally by parameter type.
 */
private fun Scope.provideSnoosendRepository(): RouteRepository = SnoosendRepositoryImpl(
    snoosendApi = get(),
    get(),
    get<ErrorReporter>(),
)

/**
 * Takes the same kinds of dependencies as SnoosendRepositoryImpl, but is created only once because
 * its definition is a single.
 */
private fun Scope.provideEstimationPriceTipsRepository(): SnoosendEstimationPriceTipsRepository =
    SnoosendEstimationPriceTipsRepository(
        snoosendApi = get(),
        get(),
        get<ErrorReporter>(),
    )

private fun Scope.providePickupEtaRepository(): SnoosendPickupEtaRepository =
    SnoosendPickupEtaRepository(
        snoosendApi = get(),
    )

private fun Scope.provideSnoosendUseCase(): SnoosendUseCase {
    return SnoosendUseCaseImpl(
        get<RouteRepository>(),
    )
}

private fun Scope.provideGetLocationsUseCase(): SnoosendGetLocationsUseCase {
    return SnoosendGetLocationsUseCaseImpl(
        get<RouteRepository>(),
    )
}

/**
 * The estimation-and-price interface is bound to the estimation-price-tips implementation. This
 * use case and the next one read from the one shared repository instance.
 */
private fun Scope.provideGetEstimationPriceTipsUseCase(): SnoosendGetEstimationAndPriceUseCase {
    return SnoosendGetEstimationPriceTipsUseCaseImpl(
        get<SnoosendEstimationPriceTipsRepository>(),
    )
}

private fun Scope.providePriceTipsUseCase(): SnoosendGetPriceTipsUseCase {
    return SnoosendGetPriceTipsUseCaseImpl(
        get<SnoosendEstimationPriceTipsRepository>(),
    )
}

private fun Scope.provideScheduleUseCase(): SnoosendGetScheduleUseCase {
    return SnoosendGetScheduleUseCaseImpl(
        snoosendScheduleRepository = get<SnoosendScheduleRepository>(),
    )
}

/**
 * The pickup ETA repository is a factory, so each new use case gets its own repository and its own
 * SnoosendApi.
 */
private fun Scope.providePickupEtaUseCase(): SnoosendGetPickupEtaUseCase {
    return SnoosendGetPickupEtaUseCaseImpl(
        get<SnoosendPickupEtaRepository>(),
    )
}
