/*
 * Dagger module giving the category page a navigation event bus and a group-order use case, each
 * scoped with @AppScope so a component builds it once and then reuses it.
 */
package com.calleria.merchantPage.di

import com.calleria.merchantPage.presentation.category.CategoryNavEvent
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import dagger.Module
import dagger.Provides

@Module
class CategoryPageModule {
    @Provides
    @AppScope
    fun provideCategoryNavigator(): NavigationEvents<CategoryNavEvent> {
        // Returned only as the NavigationEvents interface, so consumers depend on that type rather
        // than on the bus class.
        return NavigationEventBus<CategoryNavEvent>()
    }

    @Provides
    @AppScope
    fun provideGroupOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): GroupOrderUseCase {
        return kmmUseCaseProvider.obtainGroupOrder()
    }

}
