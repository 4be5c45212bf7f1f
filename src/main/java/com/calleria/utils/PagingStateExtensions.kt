/*
 * Reads Paging load states: refresh in error, refresh loading, or appending finished while the
 * list holds zero items.
 */
package com.calleria.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal fun CombinedLoadStates.isRefreshing(itemCount: Int): Boolean =
    this.append.endOfPaginationReached && itemCount == 0
internal val CombinedLoadStates.isErrorState
    get() = this.refresh is LoadState.Error
internal val CombinedLoadStates.isLoadingState
    get() = this.refresh is LoadState.Loading
