/*
 * Builds the Koin definitions for the rewards club feature, where every binding is a factory, so
 * each request creates a new object graph and no instance is shared between callers. Each factory
 * lambda passes its Scope and ParametersHolder to a private create function, which fills
 * constructor arguments with scope.get(). Resolution runs in a chain: use cases pull repositories,
 * repositories pull the API and mappers, and the API pulls an HTTP client and URL provider. None
 * of the create functions read the parameters. Declaration order does not matter, because Koin
 * resolves each dependency only when it is requested.
 */
package app.selbera.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network.SelbeRaApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.AchievementsRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.QuestRewardRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.RedemptionCatalog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.RedemptionCenterRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.SelbeRaRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.SelbeRaRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.VoucherByIdSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.repository.VoucherListSource
import app.rewards.mapping.AchievementMapper
import app.rewards.mapping.ContentMapper
import app.rewards.mapping.PageMapper
import app.rewards.mapping.PointsBalanceMapper
import app.rewards.mapping.RedemptionItemsMapper
import app.rewards.mapping.VoucherMapper
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import selbera.AchievementsUseCase
import selbera.QuestRewardUseCase
import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase

// Koin module declaring the rewards club mappers, API, repositories and use cases
// as factories in the root scope.
private val rewardsModule: Module = module { declareRewardsDefinitions(this) }

/**
 * Returns the one module instance built when the file loads, so repeated calls hand Koin the same
 * definitions.
 */
fun getRewardsModule(): Module = rewardsModule

/**
 * Inside apply, each factory lambda receives the Scope as this and the ParametersHolder as it.
 */
private fun declareRewardsDefinitions(module: Module) {
    module.apply {
        factory<PointsBalanceMapper> { createPointsBalanceMapper(this, it) }
        factory<PageMapper> { createPageMapper(this, it) }

        factory<RedemptionItemsMapper> { createRedemptionItemsMapper(this, it) }
        factory<VoucherMapper> { createVoucherMapper(this, it) }

        factory<ContentMapper> { createContentMapper(this, it) }
        factory<AchievementMapper> { createAchievementMapper(this, it) }

        factory<SelbeRaApi> { createSelbeRaApi(this, it) }
        factory<SelbeRaRepository> { createSelbeRaRepository(this, it) }
        factory<SelbeRaUseCase> { createSelbeRaUseCase(this, it) }

        // Binds the repository under RedemptionCatalog only, so a lookup by the implementation
        // class would not find this definition.
        factory<RedemptionCatalog> { createRedemptionCenterRepository(this, it) }
        factory<RedemptionCenterUseCase> { createRedemptionCenterUseCase(this, it) }

        factory<VoucherByIdSource> { createQuestRewardRepository(this, it) }
        factory<QuestRewardUseCase> { createQuestRewardUseCase(this, it) }

        factory<VoucherListSource> { createAchievementsRepository(this, it) }
        factory<AchievementsUseCase> { createAchievementsUseCase(this, it) }
    }
}

private fun createPointsBalanceMapper(scope: Scope, params: ParametersHolder) = PointsBalanceMapper()

private fun createPageMapper(scope: Scope, params: ParametersHolder) = PageMapper()

/**
 * Its single argument is resolved from the scope by the constructor parameter type, so that type
 * needs a definition somewhere in the loaded modules.
 */
private fun createRedemptionItemsMapper(scope: Scope, params: ParametersHolder) =
    RedemptionItemsMapper(scope.get())

private fun createVoucherMapper(scope: Scope, params: ParametersHolder) = VoucherMapper()

private fun createContentMapper(
    scope: Scope,
    params: ParametersHolder
) = ContentMapper()

private fun createAchievementMapper(scope: Scope, params: ParametersHolder) =
    AchievementMapper()
/**
 * Neither the HTTP client nor the URL provider is declared here, so another loaded module must
 * supply them, or resolving SelbeRaApi fails.
 */
private fun createSelbeRaApi(scope: Scope, params: ParametersHolder) = SelbeRaApiImpl(
    httpClient = scope.get(),
    apiUrlProvider = scope.get()
)

/**
 * The unnamed scope.get() calls after the named api fill the second to fourth constructor
 * parameters in order, and each is resolved by that parameter's type.
 */
private fun createSelbeRaRepository(scope: Scope, params: ParametersHolder) =
    SelbeRaRepositoryImpl(
        api = scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

/**
 * Because every binding is a factory, each use case gets its own repository, API and mappers.
 */
private fun createSelbeRaUseCase(scope: Scope, params: ParametersHolder) =
    SelbeRaUseCase(selbeRaRepository = scope.get())

private fun createRedemptionCenterRepository(scope: Scope, params: ParametersHolder) =
    RedemptionCenterRepositoryImpl(
        api = scope.get(),
        scope.get(),
        scope.get()
    )

private fun createRedemptionCenterUseCase(scope: Scope, params: ParametersHolder) =
    RedemptionCenterUseCase(scope.get())

/**
 * Registered under the VoucherByIdSource type.
 */
private fun createQuestRewardRepository(scope: Scope, params: ParametersHolder) =
    QuestRewardRepositoryImpl(api = scope.get(), scope.get())

private fun createQuestRewardUseCase(scope: Scope, params: ParametersHolder) =
    QuestRewardUseCase(scope.get())

/**
 * Registered under the VoucherListSource type.
 */
private fun createAchievementsRepository(scope: Scope, params: ParametersHolder) =
    AchievementsRepositoryImpl(api = scope.get(), scope.get())

private fun createAchievementsUseCase(scope: Scope, params: ParametersHolder) = AchievementsUseCase(
    achievementsRepository = scope.get()
)
