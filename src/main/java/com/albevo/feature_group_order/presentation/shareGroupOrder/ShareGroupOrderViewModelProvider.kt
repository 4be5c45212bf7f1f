/*
 * Binds ViewModelCreator to ShareGroupOrderViewModel and adds no members of its own.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import com.calleria.utils.ViewModelCreator

interface ShareGroupOrderViewModelProvider : ViewModelCreator<ShareGroupOrderViewModel>
