/*
 * Forwards story item clicks to the view model's story click handler.
 */
package com.calleria.merchant.presentation.marketplace

import story2.EntityStoryItem

internal class StoryClickFunction(
    private val viewModel: MarketplaceViewModel,
) : Function1<EntityStoryItem, Unit> by viewModel::onStoryClick
