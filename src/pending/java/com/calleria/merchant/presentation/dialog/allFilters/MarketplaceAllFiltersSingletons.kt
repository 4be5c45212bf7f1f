/*
 * Renders MarketplaceAllFiltersContent from one fixed MarketplaceAllFiltersState kept in
 * remembered mutable state. The state holds four filter groups: a tags group with a single icon
 * option, a price range group with bounds 5 and 200, a Brands group of thirteen options and a
 * Material group of three. After the groups come an empty set, the pair 5 to 200, a map of TagItem
 * lists under keys 1 and 2, and false. All seven callbacks passed to the content are empty
 * lambdas.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterGroup.PriceRangeFilterGroup
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterGroup.TagsFilterGroup
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterOption
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import designsystem.R

object MarketplaceAllFiltersSingletons {
    /**
     * The lambda takes no parameters, so every use shows the same data. The remember block builds
     * the state on first composition and hands back the same state object on recomposition.
     */
    val `lambda-1`: @Composable () -> Unit = {
        val state = remember {
            // In the groups, only the FilterOption numbered 22 and the Platinum and Iridium
            // options pass true as their last argument. Only the first group's option carries a
            // drawable resource, and every other option passes null in that place. The pair 5 to
            // 200 repeats the bounds given to the price range group.
            mutableStateOf(
                MarketplaceAllFiltersState(
                    listOf(
                        TagsFilterGroup(
                            1,
                            "",
                            false,
                            listOf(FilterOption(1, "Free delivery", R.drawable.ic_free_delivery, false))
                        ),
                        PriceRangeFilterGroup(
                            2,
                            "Price",
                            "Price eng",
                            emptySet(),
                            5,
                            200
                        ),
                        TagsFilterGroup(
                            2, "Brands", true,
                            listOf(
                                FilterOption(1, "Apple", null, false),
                                FilterOption(2, "Dyson", null, false),
                                FilterOption(3, "Samsung", null, false),
                                FilterOption(4, "Sony", null, false),
                                FilterOption(5, "Xiaomi", null, false),
                                FilterOption(6, "Sony", null, false),
                                FilterOption(7, "Xiaomi", null, false),
                                FilterOption(8, "Sony", null, false),
                                FilterOption(9, "Xiaomi", null, false),
                                FilterOption(12, "Sony", null, false),
                                FilterOption(11, "Xiaomi", null, false),
                                FilterOption(21, "Sony", null, false),
                                FilterOption(22, "Xiaomi", null, true)
                            )
                        ),
                        TagsFilterGroup(
                            4, "Material", false,
                            listOf(
                                FilterOption(30, "Gold", null, false),
                                FilterOption(31, "Platinum", null, true),
                                FilterOption(32, "Iridium", null, true)
                            )
                        )
                    ),
                    emptySet(),
                    5 to 200,
                    mapOf(
                        1 to listOf(
                            TagItem(30, "Apple", "Apple")
                        ),
                        2 to listOf(
                            TagItem(12, "Apple", "Apple")
                        )
                    ),
                    false
                )
            )
        }
        MarketplaceAllFiltersContent(state, { _, _ -> }, { _, _, _ -> }, {}, {}, {}, {}, {})
    }
}
