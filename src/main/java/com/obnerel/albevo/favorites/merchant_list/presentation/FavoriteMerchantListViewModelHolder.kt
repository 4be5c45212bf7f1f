/*
 * Ties the ViewModelCreator contract to FavoriteMerchantListViewModel, adding no members.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import com.calleria.utils.ViewModelCreator

interface FavoriteMerchantListViewModelHolder :
    ViewModelCreator<FavoriteMerchantListViewModel>
