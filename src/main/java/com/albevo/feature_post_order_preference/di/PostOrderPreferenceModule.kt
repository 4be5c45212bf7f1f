/*
 * Supplies the navigation event channel; being unscoped, every request for it gets a new
 * NavigationEventBus instance.
 */
package com.albevo.feature_post_order_preference.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.albevo.feature_post_order_preference.presentation.MadeDecisionNavigation
import dagger.Module
import dagger.Provides

@Module
class PostOrderPreferenceModule {

    @Provides
    fun provideNavigation(): NavigationEvents<MadeDecisionNavigation> = NavigationEventBus()
}
