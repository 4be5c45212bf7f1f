/*
 * Turns a story tap into a one-argument function that passes the EntityStoryItem to the view
 * model's onStoryClick handler.
 */
package com.calleria.merchant.presentation.marketplace

import story2.EntityStoryItem

internal class StoryClickFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function1<EntityStoryItem, Unit> {
    override fun invoke(storyItem: EntityStoryItem) {
        handleStoryClick(storyItem)
    }

    fun handleStoryClick(storyItem: EntityStoryItem) {
        viewModel.onStoryClick(storyItem)
    }
}
