package valvabex.delivery.di

import app.delivery.mapping.DeliveryResultMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.network.CalraRaInfoApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.network.CalraRaInfoApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.calraRaInfo.data.repository.CalraRaInfoRepositoryImpl
import app.item.fetch.ItemFetcher
import app.rewards.source.AchievementsSource
import app.rewards.source.AchievementsSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Each factory builds a new instance on every lookup, so nothing here is shared between callers.
 */
val module = module {
    factory { createCalraRaInfoCache(it) }
    factory { createCalraRaInfoApi(it) }
    factory { createCalraRaInfoRepository(it) }
    factory { createCalraRaInfoUseCase(it) }
}

/**
 * The ParametersHolder is accepted but not read; every dependency comes from get(), which needs a
 * matching binding in the container.
 */
private fun Scope.createCalraRaInfoCache(params: ParametersHolder):
        DeliveryResultMapper {
    return DeliveryResultMapper(
        deliveryFeeMapper = get()
    )
}

private fun Scope.createCalraRaInfoApi(params: ParametersHolder):
        CalraRaInfoApi {
    return CalraRaInfoApiImpl(
        httpClient = get(),
        locationRepository = get(),
        apiUrlProvider = get()
    )
}

/**
 * The api and mapper resolve to the bindings above, so each repository gets fresh copies of both.
 */
private fun Scope.createCalraRaInfoRepository(params: ParametersHolder):
        ItemFetcher {
    return CalraRaInfoRepositoryImpl(
        api = get(),
        mapper = get()
    )
}

/**
 * The use case only talks to the repository; changing its binding changes what this resolves to.
 */
private fun Scope.createCalraRaInfoUseCase(params: ParametersHolder):
        AchievementsSource {
    return AchievementsSourceImpl(
        repository = get(),
    )
}
