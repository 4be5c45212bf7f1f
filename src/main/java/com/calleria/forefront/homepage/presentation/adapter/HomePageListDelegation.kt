/*
 * Builds the AdapterDelegates4 delegates that draw each HomeListItem subtype in the home page
 * list, each tied to its own layout resource. The subcategory and slider delegates each host a
 * horizontal RecyclerView whose ItemListAdapter is created once per view holder. Each bind then
 * replaces that adapter's items from the entry now bound. The caller supplies the click callbacks,
 * and merchant rows and slider items share the injected userStore. The loading and empty delegates
 * only inflate a layout.
 */
package com.calleria.forefront.homepage.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GridSpacingDecoration
import app.carousel.ItemListAdapter
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.MerchantSlider
import com.calleria.core.merchant.ui.renderMerchant
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.presentation.HomeListItem
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.category.adapter.TrendingItemV1
import com.calleria.store.UserStore
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.ui.merchant.MerchantItemBinding
import superapp.items.SubcategoryViewHolder
import app.view.addScaleTouch

class HomePageListDelegation(
    private val userStore: UserStore
) {

    fun subcategoriesDelegateV1(selectedCategoryId: () -> Int?, function: ((Subcategory?) -> Unit)?) =
        adapterDelegate<HomeListItem.SubcategoriesEntry, HomeListItem>(LayoutRes.subcategories) {
            // This block runs once per view holder, so a recycled row keeps its nested adapter and
            // only its items change on bind.
            val subcategoriesAdapter = ItemListAdapter()

            val subcategoriesRecycler =
                findViewById<RecyclerView>(NavIds.subcategoriesRecycler)
            subcategoriesRecycler.adapter = subcategoriesAdapter
            subcategoriesRecycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The decoration is added here and not in bind, because each addItemDecoration call
            // adds another decoration and rebinding would stack the spacing.
            subcategoriesRecycler.addItemDecoration(GridSpacingDecoration(0, dpToPxInt(8)))
            // With no item animator, the full item replacement on each bind shows without change
            // animations.
            subcategoriesRecycler.itemAnimator = null
            // Payloads are ignored and the whole list is rebuilt each time. The selection lambda
            // is passed on, not its value, so each cell can read the current selected id itself.
            bind { payloads ->
                subcategoriesAdapter.replaceItems(item.data.map {
                    SubcategoryViewHolder(
                        it,
                        selectedCategoryId,
                        function
                    )
                })
            }
        }

    fun merchantAdapterDelegateV1(
        onMerchantClicked: (MerchantItem, Int) -> Unit,
        onFavouriteClicked: (MerchantItem) -> Unit
    ) = adapterDelegate<HomeListItem.MerchantItemEntry, HomeListItem>(LayoutRes.merchant) {
        val binding = MerchantItemBinding.bind(itemView)
        bind { payloads ->
            binding.renderMerchant(
                item.data,
                userStore,
                onFavouriteClicked
            ) {
                // layoutPosition is read when the click fires, so the callback gets the row's
                // position at that moment, not at bind time.
                onMerchantClicked(item.data, layoutPosition)
            }
        }
    }

    /**
     * Inflates the layout only, so no views are looked up or bound.
     */
    fun merchantLoadingDelegateV1() =
        adapterDelegate<HomeListItem.LoadingEntry, HomeListItem>(LayoutRes.merchantLoading) {}

    fun noMerchantWasFoundDelegateV1() =
        adapterDelegate<HomeListItem.EmptyEntry, HomeListItem>(LayoutRes.noMerchantFound) {}

    fun showOnMapAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<HomeListItem>> =
        adapterDelegate<HomeListItem.MerchantsShowOnMap, HomeListItem>(LayoutRes.showOnMap) {
            // The touch effect and the click listener are set once per holder. The onClick
            // callback takes no argument, so it does not depend on which item is bound.
            itemView.addScaleTouch(scale = 0.9f)
            itemView.setOnSafeClickListener {
                onClick()
            }
            // Margins are set on every bind because each MerchantsShowOnMap item carries its own
            // top and bottom margin. The cast throws if the parent gives non-margin layout params.
            onBindMargins@ bind { payloads ->
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = item.topMargin
                params.bottomMargin = item.bottomMargin
                // Setting the layout params back makes the view request a new layout, so the
                // changed margins take effect.
                itemView.layoutParams = params
            }
        }

    fun sliderAdapterDelegate(
        onSliderClickListener: (MerchantItem, String?, Int) -> Unit,
        onSeeAllClickListener: (MerchantSlider) -> Unit,
        onFavouriteClicked: (MerchantItem) -> Unit
    ) = adapterDelegate<HomeListItem.SliderEntry, HomeListItem>(LayoutRes.slider) {
        val sliderMerchantsAdapter = ItemListAdapter()

        val sliderTitle = findViewById<TextView>(NavIds.sliderTitle)

        // The lambda reads item when clicked, so it reports the slider bound at that time.
        findViewById<View>(NavIds.seeAll).setOnClickListener {
            onSeeAllClickListener(item.data)
        }

        val merchantSliderRecycler =
            findViewById<RecyclerView>(NavIds.sliderRecycler)
        merchantSliderRecycler.adapter = sliderMerchantsAdapter
        merchantSliderRecycler.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        merchantSliderRecycler.itemAnimator = null
        bind { payloads ->
            sliderMerchantsAdapter.replaceItems(item.data.sliderData.map {
                TrendingItemV1(
                    it,
                    item.deliveryType,
                    onSliderClickListener,
                    item.data.sliderNameEn,
                    onFavouriteClicked,
                    userStore
                )
            })
            // The title shows sliderName, while the items get sliderNameEn.
            sliderTitle.text = item.data.sliderName
        }
    }

}
