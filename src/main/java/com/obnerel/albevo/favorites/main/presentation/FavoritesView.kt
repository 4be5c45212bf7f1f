/*
 * Marks a view type as a ViewModelCreator for FavoritesViewModel, adding no members.
 */
package com.obnerel.albevo.favorites.main.presentation

import com.calleria.utils.ViewModelCreator

interface FavoritesView : ViewModelCreator<FavoritesViewModel>
