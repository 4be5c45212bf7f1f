/*
 * Screen state: an optional title and a flow of paged product cards to render.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import androidx.paging.PagingData
import app.cart4.ValvabexProductCardInfo
import kotlinx.coroutines.flow.Flow

data class FavoriteProductListUiState(
    val title: String?,
    val itemsFlow: Flow<PagingData<ValvabexProductCardInfo>>
)
