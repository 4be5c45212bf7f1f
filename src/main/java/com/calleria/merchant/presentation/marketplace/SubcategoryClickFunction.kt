/*
 * Forwards subcategory selections to the view model's subcategory click handler as a function
 * value.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.Subcategory2 as Subcategory

internal class SubcategoryClickFunction(
    private val viewModel: MarketplaceViewModel,
) : Function1<Subcategory, Unit> by viewModel::onSubcategoryClick
