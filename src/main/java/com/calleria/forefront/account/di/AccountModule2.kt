/*
 * Binds the account screens' use cases to instances obtained from KMMUseCaseProvider, and creates
 * a NavigationEventBus for top-up events. None of these bindings is scoped.
 */
package com.calleria.forefront.account.di

import selbera.AchievementsUseCase
import selbera.QuestRewardUseCase
import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase
import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Hands the shared use cases from KMMUseCaseProvider to Dagger. DisableInstallInCheck lets this
 * module exist without Hilt's InstallIn, because it is listed directly on AccountComponent.
 */
@Module
@DisableInstallInCheck
class AccountModule2 {

    /**
     * Dagger keys this binding by its AchievementsUseCase return type, so the generic method name
     * has no effect.
     */
    @Provides
    fun provideSharedUseCase(kmmUseCaseProvider: KMMUseCaseProvider): AchievementsUseCase {
       return kmmUseCaseProvider.obtainAchievementsUseCase()
    }

    @Provides
    fun provideQuestRewardUseCase(kmmUseCaseProvider: KMMUseCaseProvider): QuestRewardUseCase {
        return kmmUseCaseProvider.obtainQuestRewardUseCase()
    }

    @Provides
    fun provideRedemptionCenterUseCase(kmmUseCaseProvider: KMMUseCaseProvider): RedemptionCenterUseCase {
        return kmmUseCaseProvider.obtainRedemptionCenterUseCase()
    }

    @Provides
    fun provideSelbeRaUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SelbeRaUseCase {
        return kmmUseCaseProvider.obtainSelbeRaUseCase()
    }

    /**
     * Unscoped, so each injection point receives a new bus, and two screens injected separately do
     * not share one.
     */
    @Provides
    fun provideTopUpNavigator(): NavigationEvents<TopUpEvent> = NavigationEventBus()

    /**
     * OrderUseCase requests are served by obtainOrderCheckout, which is called again on every
     * request.
     */
    @Provides
    fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderUseCase {
        return kmmUseCaseProvider.obtainOrderCheckout()
    }
}
