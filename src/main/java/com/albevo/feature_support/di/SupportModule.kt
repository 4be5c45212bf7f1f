/*
 * Provider functions for the support feature's wiring. Navigators are NavigationEventBus instances
 * typed by each screen's event type, while both use cases come from the KMMUseCaseProvider
 * supplied through SupportDependencies.
 */
package com.albevo.feature_support.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.feature_support.presentation.selectIssue.SelectIssueEvent
import com.albevo.feature_support.presentation.selectItems.SelectItemsAction
import com.albevo.feature_support.presentation.selectOrder.SelectOrderAction
import com.albevo.feature_support.presentation.selectSupport.SupportNavigation
import support.SupportUseCase

abstract class SupportModule {

    internal companion object {
        /**
         * Each call constructs a new bus, so a sender and a listener see the same events only if
         * they hold the same returned instance.
         */
        fun provideSelectIssueNavigator(): NavigationEvents<SelectIssueEvent> =
            NavigationEventBus()

        /**
         * OrderUseCase comes from obtainOrderCheckout on the shared provider, not from
         * ordersUseCase in SupportDependencies.
         */
        fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderUseCase {
            return kmmUseCaseProvider.obtainOrderCheckout()
        }

        /**
         * SupportUseCase is whatever obtainSessionToken returns.
         */
        fun provideSupportUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SupportUseCase {
            return kmmUseCaseProvider.obtainSessionToken()
        }

        fun provideSelectSupportNavigator(): NavigationEvents<SupportNavigation> =
            NavigationEventBus()

        fun provideSelectItemNavigator(): NavigationEvents<SelectItemsAction> = NavigationEventBus()

        fun provideSelectOrderNavigator(): NavigationEvents<SelectOrderAction> = NavigationEventBus()

    }

}
