package com.obnerel.albevo.snoonumarket.presentation

import com.calleria.utils.ViewModelCreator

/**
 * Binds the creation of AlbevoMarketViewModel to this scope through ViewModelCreator.
 */
interface AlbevoMarketViewModelScope : ViewModelCreator<AlbevoMarketViewModel>
