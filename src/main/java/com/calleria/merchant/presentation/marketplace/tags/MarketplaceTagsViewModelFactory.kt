/*
 * A ViewModelCreator for MarketplaceTagsViewModel that adds no members of its own.
 */
package com.calleria.merchant.presentation.marketplace.tags

import com.calleria.utils.ViewModelCreator

interface MarketplaceTagsViewModelFactory: ViewModelCreator<MarketplaceTagsViewModel>
