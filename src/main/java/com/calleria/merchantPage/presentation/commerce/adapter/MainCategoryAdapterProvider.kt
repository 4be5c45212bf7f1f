/*
 * Supplies the adapter delegates that render each MainCategory subtype inside a list of
 * MerchantCategory. The default variant builds an expandable menu grid and reports clicks and
 * expand or collapse actions to a MenuItemListener. The three other variants hand the item and
 * listener to view binding functions. Expanded state lives in one set on the provider, which every
 * delegate from the same instance shares.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import androidx.core.view.isVisible
import com.calleria.core.merchant.entity.Menu
import com.calleria.merchantPage.presentation.commerce.view.bindFirstVariantMainCategory
import com.calleria.merchantPage.presentation.commerce.view.bindSecondVariantMainCategory
import com.calleria.merchantPage.presentation.commerce.view.bindThirdVariantMainCategory
import com.calleria.ui.components.expandable_grid.ExpandableGridView
import com.calleria.ui.components.expandable_grid.model.GridActionItemState
import com.google.android.material.textview.MaterialTextView
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.Source
import resources.R
import catalog.category.MainCategory
import catalog.category.MerchantCategory
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Lookups in the expanded set use the item's equals and hashCode, so a rebound item counts as
 * expanded only if it equals the stored instance.
 */
class MainCategoryAdapterProvider {

    // Default categories the user has expanded, restored when the item is bound again
    private val expandedItems = mutableSetOf<MainCategory.DefaultMainCategory>()

    /**
     * The view lookups below run once per created view holder, while the bind block runs on every
     * binding, including after recycling.
     */
    private fun defaultMainCategoryDelegate(adapterContract: MenuItemListener) =
        adapterDelegate<MainCategory.DefaultMainCategory, MerchantCategory>(
            R.layout.layout_default_main_category
        ) {
            // Kept as locals of the holder scope so each bind reuses them instead of searching the
            // view tree again.
            val expandableGridView: ExpandableGridView<Menu> = findViewById(R.id.collection)
            val label: MaterialTextView = findViewById(R.id.tv_label)
            bind {
                with(item) {
                    label.isVisible = !isHideTitle
                    label.text = title
                    // Non-collapsible categories pass -1 (no collapsing) to the grid. Collapsible
                    // ones show two rows before the expand tile.
                    val collapsedRows = if (isCollapsible) 2 else -1
                    // Because holders are recycled, the expanded flag is set on every bind;
                    // otherwise a grid could keep the state of the item it showed before.
                    expandableGridView.setExpanded(expandedItems.contains(this))
                    expandableGridView.setItems(
                        items = items,
                        position = collapsedRows
                    )
                    // Listeners are replaced on each bind so the lambdas capture the current item,
                    // including its title and this, rather than a previously bound one.
                    expandableGridView.setOnItemClickListener { menu ->
                        adapterContract.onCategoryClicked(
                            index = menu.id,
                            categoryViewType = menu.type,
                            source = Source.CATEGORY_LISTING,
                            title = title,
                            categorySetType = CategorySetType.DEFAULT_BLOCK
                        )
                    }
                    expandableGridView.setOnActionItemClickListener { state ->
                        when (state) {
                            // Adding an item that is already expanded leaves the set unchanged.
                            GridActionItemState.EXPAND -> expandedItems.add(this)
                            GridActionItemState.COLLAPSE -> {
                                // Only collapsing calls onScrollStateSaved, and it does so before
                                // the item leaves the expanded set.
                                adapterContract.onScrollStateSaved()
                                expandedItems.remove(this)
                            }
                        }
                        // This uses englishTitle, not the displayed title. selected is true only
                        // for EXPAND, so a collapse reports false.
                        adapterContract.onSelectionChanged(
                            text = englishTitle,
                            selected = state == GridActionItemState.EXPAND
                        )
                    }
                }
            }
        }

    /**
     * The variant delegates keep no state here; all view updates happen in the bound extension
     * function.
     */
    private fun firstVariantMainCategoryDelegate(adapterContract: CategoryListener) =
        adapterDelegate<MainCategory.FirstVariantMainCategory, MerchantCategory>(
            R.layout.layout_first_variant_main_category
        ) {
            bind {
                itemView.bindFirstVariantMainCategory(
                    newState = item,
                    onCategoryClicked = adapterContract
                )
            }
        }

    private fun secondVariantMainCategoryDelegate(adapterContract: CategoryListener) =
        adapterDelegate<MainCategory.SecondVariantMainCategory, MerchantCategory>(
            R.layout.layout_second_variant_main_category
        ) {
            bind {
                itemView.bindSecondVariantMainCategory(
                    newState = item,
                    onCategoryClicked = adapterContract
                )
            }
        }

    private fun thirdVariantMainCategoryDelegate(adapterContract: CategoryListener) =
        adapterDelegate<MainCategory.ThirdVariantMainCategory, MerchantCategory>(
            R.layout.layout_third_variant_main_category
        ) {
            bind {
                itemView.bindThirdVariantMainCategory(
                    newState = item,
                    onCategoryClicked = adapterContract
                )
            }
        }

    /**
     * Each call builds four new delegates, but all of them share this instance's expanded set.
     * Passing a MenuItemListener where CategoryListener is declared compiles only because it is a
     * subtype.
     */
    fun createDelegates(adapterContract: MenuItemListener): Array<AdapterDelegate<List<MerchantCategory>>> = arrayOf(
        defaultMainCategoryDelegate(adapterContract),
        firstVariantMainCategoryDelegate(adapterContract),
        secondVariantMainCategoryDelegate(adapterContract),
        thirdVariantMainCategoryDelegate(adapterContract),
    )

    private companion object
}
