/*
 * Builds the AdapterDelegates DSL delegates that draw search suggestion rows and send their clicks
 * back to a screen contract. Each delegate claims one ListItem subtype and casts its inflated root
 * view to a UI-kit cell once per view holder. On every bind it pushes the item's cellMarker into
 * that cell and installs a click handler. The food set holds search-term and category rows. The
 * non-food set adds subcategory rows and needs a CommerceProductSearchView, which is also passed
 * where a ProductSearchCallbacks is expected, so it must be that type too.
 */
package com.calleria.search.presentation.common.adapter.suggestions

import com.calleria.search.presentation.productSearch.food.ProductSearchCallbacks
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchView
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.albevo.core.ui_kit.cells.set_6_1.view.Set6th1ComponentView
import com.albevo.core.ui_kit.cells.set_6_2.view.Set6th2ComponentView
import com.albevo.core.ui_kit.cells.set_7_2.view.Set7th2ComponentView
import search.model.ListItem
import layouts.LayoutResources

class SuggestionsAdapterDelegateProvider {

    /**
     * The array order is the order in which the host adapter receives the delegates.
     * ListItem.SubCategory and SubCategoryImage rows are claimed by none of these three.
     */
    fun foodDelegates(
        adapterContract: ProductSearchCallbacks,
    ): Array<AdapterDelegate<List<ListItem>>> {
        return arrayOf(
            itemDelegate(adapterContract),
            categoryIconDelegate(adapterContract),
            categoryImageDelegate(adapterContract),
        )
    }

    /**
     * Reuses the three food delegates with the commerce view as the callback target. It then
     * appends the two subcategory delegates, which only this set can build because they call
     * onSearchResult.
     */
    fun nonFoodDelegates(
        adapterContract: CommerceProductSearchView,
    ): Array<AdapterDelegate<List<ListItem>>> {
        return arrayOf(
            itemDelegate(adapterContract),
            categoryIconDelegate(adapterContract),
            categoryImageDelegate(adapterContract),
            subCategoryIconDelegate(adapterContract),
            subCategoryImageDelegate(adapterContract),
        )
    }

    private fun subCategoryIconDelegate(
        adapterContract: CommerceProductSearchView,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.SubCategory, ListItem>(
            LayoutResources.subCategoryIconLayout
        ) {
            // The cast runs once when the view holder is created, not on each bind, so the
            // layout's root must be a Set6th1ComponentView or holder creation throws
            // ClassCastException.
            val view = itemView as Set6th1ComponentView
            // bind runs each time the recycled holder is rebound, so the cell shows whichever
            // SubCategory now occupies the holder.
            bind {
                with(view) {
                    this.item = (this@adapterDelegate.item as ListItem.SubCategory).cellMarker

                    setOnSafeClickListener {
                        adapterContract.onSearchResult(
                            (this@adapterDelegate.item as ListItem.SubCategory).cellMarker.title.resolve(context).toString(),
                            (this@adapterDelegate.item as ListItem.SubCategory).subCategoryId,
                            (this@adapterDelegate.item as ListItem.SubCategory).categoryId
                        )
                    }
                }
            }
        }

    /**
     * Same flow as subCategoryIconDelegate, but for ListItem.SubCategoryImage rows, whose layout
     * root must be a Set6th2ComponentView.
     */
    private fun subCategoryImageDelegate(
        adapterContract: CommerceProductSearchView,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.SubCategoryImage, ListItem>(
            LayoutResources.subCategoryImageLayout
        ) {
            val view = itemView as Set6th2ComponentView
            bind {
                with(view) {
                    this.item = (this@adapterDelegate.item as ListItem.SubCategoryImage).cellMarker

                    setOnSafeClickListener {
                        adapterContract.onSearchResult(
                            (this@adapterDelegate.item as ListItem.SubCategoryImage).cellMarker.title.resolve(context).toString(),
                            (this@adapterDelegate.item as ListItem.SubCategoryImage).subCategoryId,
                            (this@adapterDelegate.item as ListItem.SubCategoryImage).categoryId
                        )
                    }
                }
            }
        }

    /**
     * Category rows report clicks through onProductSelected. The third argument is the apiValue of
     * the row's categoryType rather than a second id.
     */
    private fun categoryIconDelegate(
        adapterContract: ProductSearchCallbacks,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.Category, ListItem>(
            LayoutResources.categoryIconLayout
        ) {
            val view = itemView as Set6th1ComponentView
            bind {
                with(view) {
                    this.item = (this@adapterDelegate.item as ListItem.Category).cellMarker

                    setOnSafeClickListener {
                        adapterContract.onProductSelected(
                            (this@adapterDelegate.item as ListItem.Category).cellMarker.title.resolve(context).toString(),
                            (this@adapterDelegate.item as ListItem.Category).categoryId,
                            (this@adapterDelegate.item as ListItem.Category).categoryType.apiValue
                        )
                    }
                }
            }
        }

    /**
     * Image variant of categoryIconDelegate. It uses the same callback and arguments, but casts
     * the root view to Set6th2ComponentView.
     */
    private fun categoryImageDelegate(
        adapterContract: ProductSearchCallbacks,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.CategoryImage, ListItem>(
            LayoutResources.categoryImageLayout
        ) {
            val view = itemView as Set6th2ComponentView
            bind {
                with(view) {
                    this.item = (this@adapterDelegate.item as ListItem.CategoryImage).cellMarker

                    setOnSafeClickListener {
                        adapterContract.onProductSelected(
                            (this@adapterDelegate.item as ListItem.CategoryImage).cellMarker.title.resolve(context).toString(),
                            (this@adapterDelegate.item as ListItem.CategoryImage).categoryId,
                            (this@adapterDelegate.item as ListItem.CategoryImage).categoryType.apiValue
                        )
                    }
                }
            }
        }

    /**
     * Plain search-term rows use a Set7th2ComponentView. They pass only the item's own title to
     * onSearchTermSelected, not the resolved cellMarker title the other delegates send.
     */
    private fun itemDelegate(
        adapterContract: ProductSearchCallbacks,
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.Search, ListItem>(
            LayoutResources.itemLayout
        ) {
            val view = itemView as Set7th2ComponentView
            bind {
                with(view) {
                    this.item = (this@adapterDelegate.item as ListItem.Search).cellMarker

                    setOnSafeClickListener {
                        adapterContract.onSearchTermSelected((this@adapterDelegate.item as ListItem.Search).title)
                    }
                }
            }
        }
}
