/*
 * Declares injection entry points for the loyalty feature's three fragments, plus a factory that
 * builds the component from the feature's dependencies and a wallet provider.
 */
package com.albevo.feature_loyalty.di

import com.albevo.feature_loyalty.presentation.LoyaltyProgramFragment
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardFragment
import com.albevo.feature_loyalty.presentation.stories.StoriesFragment
import app.wallet.di.WalletProvider

interface LoyaltyComponent {

    fun injectStoriesFragment(fragment: StoriesFragment)

    fun injectLoyaltyProgramFragment(fragment: LoyaltyProgramFragment)

    fun injectCashbackDashboardFragment(fragment: CashbackDashboardFragment)

    interface Factory {
        // Both inputs are needed to build a component.
        fun create(
            dependencies: LoyaltyDependencies,
            walletProvider: WalletProvider
        ): LoyaltyComponent
    }
}
