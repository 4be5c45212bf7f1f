/*
 * Declares how the favorite merchant list screen is injected: Factory builds the component from
 * FavoriteMerchantListDependencies, then inject fills the fragment.
 */
package com.obnerel.albevo.favorites.merchant_list.di

import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListFragment

interface FavoriteMerchantListComponent {
    fun inject(fragment: FavoriteMerchantListFragment)

    interface Factory {
        fun create(deps: FavoriteMerchantListDependencies): FavoriteMerchantListComponent
    }
}
