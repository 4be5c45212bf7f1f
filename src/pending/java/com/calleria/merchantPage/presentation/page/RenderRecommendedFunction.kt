package com.calleria.merchantPage.presentation.page

import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import com.calleria.utils.model.Resource

/**
 * Adapts the fragment's renderRecommended to a function type so it can be passed where a plain
 * callback is expected.
 */
internal class RenderRecommendedFunction(private val receiver: MerchantPageFragment)
    : (Resource<List<MenuItemBase>>) -> Unit {
    override fun invoke(p1: Resource<List<MenuItemBase>>) =
        receiver.renderRecommended(p1)
}
