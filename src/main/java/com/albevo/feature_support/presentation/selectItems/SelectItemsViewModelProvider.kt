/*
 * Declares the ViewModelCreator contract that produces SelectItemsViewModel instances.
 */
package com.albevo.feature_support.presentation.selectItems

import com.calleria.utils.ViewModelCreator

interface SelectItemsViewModelProvider: ViewModelCreator<SelectItemsViewModel>
