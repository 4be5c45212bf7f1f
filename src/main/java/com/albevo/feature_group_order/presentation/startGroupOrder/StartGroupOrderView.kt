/*
 * Adds no members; it only fixes ViewModelCreator's type parameter to StartGroupOrderViewModel.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import com.calleria.utils.ViewModelCreator

interface StartGroupOrderView : ViewModelCreator<StartGroupOrderViewModel> {

}
