/*
 * Specializes ViewModelCreator for FavoriteProductListViewModel, adding no members of its own.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import com.calleria.utils.ViewModelCreator

interface FavoriteProductListViewModelProvider : ViewModelCreator<FavoriteProductListViewModel>
