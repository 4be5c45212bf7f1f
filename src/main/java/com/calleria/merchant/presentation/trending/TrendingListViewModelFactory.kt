/*
 * Names the ViewModelCreator type used to build TrendingListViewModel.
 */
package com.calleria.merchant.presentation.trending

import com.calleria.utils.ViewModelCreator

interface TrendingListViewModelFactory : ViewModelCreator<TrendingListViewModel>
