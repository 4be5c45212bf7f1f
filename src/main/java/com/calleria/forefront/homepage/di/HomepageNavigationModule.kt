/*
 * Dagger module that provides a NavigationEventBus as the NavigationEvents for HomepageAction;
 * HomepageScope keeps one shared instance within a component of that scope.
 */
package com.calleria.forefront.homepage.di

import com.calleria.forefront.homepage.presentation.HomepageAction
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import dagger.Module
import dagger.Provides

@Module
class HomepageNavigationModule {

    @HomepageScope
    @Provides
    fun provideNavigator(): NavigationEvents<HomepageAction> {
        return NavigationEventBus()
    }
}
