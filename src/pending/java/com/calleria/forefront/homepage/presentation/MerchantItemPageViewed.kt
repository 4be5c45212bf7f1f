package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

// Opens a merchant that was tapped in the food section of the home page.
internal fun showFoodMerchantItem(
    fragment: HomepageFragmentV1,
    item: MerchantItem,
    position: Int
) {
    // The food source type and "Food" section label attribute this open to the home page; position
    // passes through unchanged, and the filter comes from the fragment's view model.
    fragment.showMerchantItem(
        item,
        SourceType.FOOD_IN_HOME_PAGE,
        position = position,
        section = "Food",
        columns = 62,
        filter = fragment.viewModel.getDefaultFilter()
    )
}
