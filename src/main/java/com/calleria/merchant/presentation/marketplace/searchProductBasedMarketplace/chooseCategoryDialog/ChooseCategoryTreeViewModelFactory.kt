/*
 * Declares the creator type that builds ChooseCategoryTreeViewModel instances.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import com.calleria.utils.ViewModelCreator

interface ChooseCategoryTreeViewModelFactory : ViewModelCreator<ChooseCategoryTreeViewModel>
