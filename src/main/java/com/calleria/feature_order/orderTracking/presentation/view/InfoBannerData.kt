/*
 * Pairs an optional MenuData source with a flag marking a see-all entry.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import com.calleria.store.cart.MenuData

data class InfoBannerData(
    val source: MenuData? = null,
    val isSeeAll: Boolean = false,
)
