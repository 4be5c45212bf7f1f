/*
 * Dagger module providing the loading page's navigation event bus to LoadingPageComponent.
 */
package com.calleria.merchantPage.di

import com.calleria.merchantPage.presentation.loading.LoadingPageNavigation
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import dagger.Module
import dagger.Provides

@Module
class LoadingPageNavigationModule {
    @Provides
    @AppScope
    fun provideLoadingNavigator(): NavigationEvents<LoadingPageNavigation> {
        // With @AppScope, every injection from one component instance shares this single bus.
        return NavigationEventBus<LoadingPageNavigation>()
    }
}
