/*
 * Renders one entry of a paged search result list according to the entry's section type. A header
 * becomes a nothing-found view, an item section becomes a found-in-another-category block, and an
 * items-only section becomes a product feed block. The constructor arguments are held and passed
 * through to those composables, and category CTA clicks are forwarded as an id and name pair. Null
 * entries and any other type render nothing.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.viewBlocks.FoundInAnotherCategory
import vectorres.DimenResolver
import itemcontent.CharContentLambda
import app.ui.nothingfound.NothingFoundView
import resources.DimenResources
import app.catalog.model.HeaderSection
import app.catalog.model.ItemSection
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductItem

internal class SearchResultItemContent(
    private val items: LazyPagingItems<ProductItem>,
    private val productItemContract: ProductItemContract,
    private val position: Int,
    private val arrangement: Arrangement.Vertical,
    private val onHeaderRendered: () -> Unit,
    private val onChangeCategoryByFoundInAnotherCategoryBlock: (id: String, name: String) -> Unit,
) : CharContentLambda {

    @Composable
    override fun renderItem(itemScope: LazyItemScope, index: Int) = with(itemScope) {
        // Indexing LazyPagingItems also reports the access to paging, and it can return null for
        // an item not yet loaded; a null falls to the else branch.
        when (val item = items[index]) {
            is HeaderSection -> {
                // This is called from composition, so it runs each time this header item composes,
                // not once.
                onHeaderRendered()
                NothingFoundView.ShowNothingFound(
                    header = item,
                    modifier = createItemModifier(
                        index > 0,
                        index == items.itemCount - 1
                    ),
                )
            }

            is ItemSection -> {
                // The index check keeps items[index + 1] in range on the last entry.
                val nextItemIsItemSection =
                    index != items.itemCount - 1 && items[index + 1] is ItemSection

                // A section opens a run when something other than an ItemSection precedes it, and
                // it closes the run when no ItemSection follows. For example, with Header, Item,
                // Item, ItemsOnly, index 1 gets isHeader true and isFooter false, and index 2 gets
                // isHeader false and isFooter true.
                val baseModifier = createItemModifier(
                    isHeader = index > 0 && items[index - 1] !is ItemSection,
                    isFooter = !nextItemIsItemSection
                )
                // Only a section followed by another ItemSection gets the extra
                // categoryBlockSpacing below it, which separates blocks inside a run.
                val itemModifier = if (nextItemIsItemSection) {
                    baseModifier.padding(bottom = DimenResolver.resolve(DimenResources.categoryBlockSpacing))
                } else {
                    baseModifier
                }
                // The primary and secondary CTAs report the matching category id and name from the
                // section header.
                FoundInAnotherCategory(
                    viewBlock = item,
                    productItemContract = productItemContract,
                    onPrimaryCtaClick = {
                        onChangeCategoryByFoundInAnotherCategoryBlock(
                            item.header.primaryCategoryId,
                            item.header.primaryCategoryName
                        )
                    },
                    onSecondaryCtaClick = {
                        onChangeCategoryByFoundInAnotherCategoryBlock(
                            item.header.secondaryCategoryId,
                            item.header.secondaryCategoryName
                        )
                    },
                    modifier = itemModifier,
                )
            }

            is ItemsOnlySection -> {
                // Feed blocks get horizontal content padding and block bottom padding; position
                // and the vertical arrangement are passed through unchanged.
                ProductFeedBlock(
                    item = item,
                    productItemContract = productItemContract,
                    position = position,
                    modifier = Modifier
                        .padding(
                            start = DimenResolver.resolve(DimenResources.contentHorizontalPadding),
                            end = DimenResolver.resolve(DimenResources.contentHorizontalPadding),
                            bottom = DimenResolver.resolve(DimenResources.blockBottomPadding)
                        ),
                    verticalArrangement = arrangement
                )
            }

            else -> Unit
        }
    }
}
