/*
 * Ties the generic view-model creator contract to FiltersViewModelV2.
 */
package com.calleria.merchant.presentation.filter

import com.calleria.utils.ViewModelCreator

interface FiltersViewModelProvider: ViewModelCreator<FiltersViewModelV2>
