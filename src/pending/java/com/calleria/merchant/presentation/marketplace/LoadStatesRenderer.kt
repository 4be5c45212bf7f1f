/*
 * Turns paging load states into the fragment's view. An append error sets the dynamic section to
 * the loaded item count, a refresh without error before content is loaded shows the empty stub,
 * and anything else shows loaded content.
 */
package com.calleria.merchant.presentation.marketplace

import state.ContentEffect
import state.ContentState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal fun renderLoadStates(
    fragment: MarketplaceFragmentV2,
    loadStates: CombinedLoadStates
) {
    when {
        // Order matters here, because append errors are checked first and so win even when refresh
        // has also failed.
        loadStates.append is LoadState.Error -> {
            MarketplaceFragmentV2.getBindingFor(fragment).dynamicSection.setItemCount(
                MarketplaceFragmentV2.getDynamicAdapterOf(fragment).snapshot().items.size
            )
        }
        // A refresh error, or content that is already loaded, falls to the else branch and shows
        // loaded content.
        loadStates.refresh !is LoadState.Error &&
            fragment.viewModel.loadingLiveData.value != ContentState.ContentStateLoaded -> {
            MarketplaceFragmentV2.renderStubState(fragment, ContentState.ContentStateEmpty)

            // Loaded to the end without any items: show the empty state
            val effect = if (
                loadStates.source.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                MarketplaceFragmentV2.getDynamicAdapterOf(fragment).itemCount == 0
            ) {
                ContentEffect.ContentEffectWithAction(fragment.viewModel.emptyStateMessage)
            } else {
                ContentEffect.ContentEffectNone
            }
            MarketplaceFragmentV2.dispatchContentState(fragment, effect)
        }
        else -> MarketplaceFragmentV2.renderStubState(fragment, ContentState.ContentStateLoaded)
    }
}
