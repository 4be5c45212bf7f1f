/*
 * Registers the valvabex schedule chain in Koin as singletons. ScheduleDtoMapper and
 * ValvabexScheduleApi feed ValvabexScheduleRepositoryImpl, which feeds
 * ValvabexScheduleUseCaseImpl. HttpClient, LocationProvider and ApiUrlProvider are only resolved
 * here, so another loaded module must declare them or resolving the API fails.
 */
package app.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.network.ValvabexScheduleApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.network.ValvabexScheduleApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.data.repository.ValvabexScheduleRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCaseImpl
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import schedule.mapper2.ScheduleDtoMapper
import schedule.repository.MulticartScheduleRepository
import app.api2.ApiUrlProvider

/**
 * Koin module that wires the valvabex schedule stack: mapper, API, repository and use case.
 */
val module = module {
    // The definitions live in a separate helper that adds them to this module's receiver.
    declareDefinitions(this)
}

/**
 * apply hands back the same Module; each single is built once, on its first lookup, and reused
 * afterwards.
 */
private fun declareDefinitions(module: Module) = module.apply {
    single { createScheduleDtoMapper(it) }
    single { createValvabexScheduleApi(it) }
    single { createValvabexScheduleRepository(it) }
    single { createValvabexScheduleUseCase(it) }
}

private fun Scope.createScheduleDtoMapper(parametersHolder: ParametersHolder): ScheduleDtoMapper {
    return ScheduleDtoMapper()
}

/**
 * LocationProvider is passed by position in its second slot, between named arguments.
 */
private fun Scope.createValvabexScheduleApi(parametersHolder: ParametersHolder): ValvabexScheduleApi {
    return ValvabexScheduleApiImpl(
        httpClient = get<HttpClient>(),
        get<LocationProvider>(),
        apiUrlProvider = get<ApiUrlProvider>()
    )
}

/**
 * The repository is registered under MulticartScheduleRepository, so lookups must use that
 * interface, as the use case below does.
 */
private fun Scope.createValvabexScheduleRepository(parametersHolder: ParametersHolder): MulticartScheduleRepository {
    return ValvabexScheduleRepositoryImpl(
        api = get<ValvabexScheduleApi>(),
        get<ScheduleDtoMapper>()
    )
}

private fun Scope.createValvabexScheduleUseCase(parametersHolder: ParametersHolder): ValvabexScheduleUseCase {
    return ValvabexScheduleUseCaseImpl(repository = get<MulticartScheduleRepository>())
}
