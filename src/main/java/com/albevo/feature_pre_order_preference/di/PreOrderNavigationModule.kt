/*
 * Supplies one navigation event channel per screen, each backed by a new NavigationEventBus. The
 * providers are unscoped, so Dagger calls them on every injection request and each injected class
 * gets its own bus.
 */
package com.albevo.feature_pre_order_preference.di

import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteNavigation
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionNavigation
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchNavEvent
import dagger.Module
import dagger.Provides

@Module
class PreOrderNavigationModule {
    @Provides
    fun provideSearchNavigator(): NavigationEvents<ReplacementSearchNavEvent>  {
        return NavigationEventBus()
    }

    @Provides
    fun provideReplacementNavigator(): NavigationEvents<ReplacementSuggestionNavigation>  {
        return NavigationEventBus()
    }

    /**
     * AddNoteViewModel receives this bus and delegates its NavigationEvents implementation to it.
     */
    @Provides
    fun provideAddNoteNavigator(): NavigationEvents<AddNoteNavigation>  {
        return NavigationEventBus()
    }
}
