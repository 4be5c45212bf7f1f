/*
 * Gives each MerchantFragmentComponent instance a single FilterUiState bus, shared by every class
 * that this component injects with NavigationEvents<FilterUiState>.
 */
package com.calleria.merchant.di

import com.calleria.merchant.presentation.filter.FilterUiState
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import dagger.Module
import dagger.Provides

@Module
class MerchantFilterModule {

    @Provides
    @MerchantScope
    fun provideFilterNavigator(): NavigationEvents<FilterUiState> {
        return NavigationEventBus<FilterUiState>()
    }
}
