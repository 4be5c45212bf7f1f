/*
 * Screen state: the delivery type handed to the list content, a nullable title shown as empty
 * text, and the paged merchant stream.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import androidx.paging.PagingData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.flow.Flow

data class FavoriteMerchantListUiState(
    val deliveryType: DeliveryType,
    val title: String?,
    val itemsFlow: Flow<PagingData<MerchantItem>>,
)
