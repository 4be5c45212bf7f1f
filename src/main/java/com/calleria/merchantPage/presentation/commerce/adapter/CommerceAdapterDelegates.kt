/*
 * Builds the adapter delegates for a merchant commerce list of MerchantCategory rows and combines
 * them into one CommerceAdapter. Each delegate inflates a layout, wires its views once per view
 * holder, and then refreshes them from the current item in its bind block. Loaded and Loading
 * variants switch between real content and a shimmer placeholder. Horizontal rows share one
 * scroll-state cache, restored after their items are replaced. Product callbacks in the promotion
 * carousel first store that carousel's inner adapter in a shared holder and then forward the event
 * to the MenuItemListener.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemListAdapter
import app.carousel.ItemSpacingDecoration
import catalog.category.MerchantCategory
import com.facebook.shimmer.ShimmerFrameLayout
import com.calleria.NumberFormatUtil
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.ProductCategoryBannerType
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionButtonItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionTextItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.PopularBrandProductItem
import com.calleria.merchantPage.presentation.commerce.view.OnItemClickListener
import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import com.calleria.setShimmerVisible
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_bundle.presentation.view.bind
import com.albevo.feature_bundle.presentation.view.BundlesHorizontalView
import app.binding5.PromotionBannerBinding
import app.binding5.RecyclerShimmerBinding
import app.binding5.SubCategoriesBinding
import resources.R

/**
 * Holds the collaborators shared by every delegate it builds: the scroll-state cache, the holder
 * for the last touched inner adapter, and two providers that contribute extra delegates.
 */
class CommerceAdapterDelegates(
    private val scrollState: ParcelableStateCache,
    private val lastOpenedProductAdapterHolder: ViewStateHolder,
    private val spotlightAdapterDelegateProvider: SpotlightAdapterDelegateProvider,
    private val mainCategoryAdapterProvider: MainCategoryAdapterProvider,
) {

    /**
     * Each call creates fresh delegates bound to the given lifecycle owner and listener, so the
     * returned adapter belongs to that caller.
     */
    fun buildAdapterDelegates(
        lifecycleOwner: LifecycleOwner,
        adapterContract: MenuItemListener
    ): CommerceAdapter {
        // The spread operators splice the provider-built delegate arrays in after the six local
        // delegates, giving one flat array for the adapter constructor.
        val subDelegates = arrayOf(
            promotionBannerAdapterDelegate(lifecycleOwner, adapterContract),
            horizontalSubCategoriesDelegate(adapterContract),
            promotionCategoryAdapterDelegate(adapterContract),
            cashBackInfoAdapterDelegate(),
            popularBrandsCarouselAdapterDelegate(adapterContract),
            bundlesCategoryAdapterDelegate(adapterContract),
            *spotlightAdapterDelegateProvider.createDelegates(adapterContract),
            *mainCategoryAdapterProvider.createDelegates(adapterContract)
        )

        return CommerceAdapter(*subDelegates, scrollState = scrollState)
    }

    /**
     * Shows how much more must be spent for cashback, or a generic subtitle when nothing more is
     * needed.
     */
    private fun cashBackInfoAdapterDelegate() =
        adapterDelegate<MerchantCategory.CashBackInfo, MerchantCategory>(R.layout.view_aprt_merchant_cashback_info) {
            val labelCashbackInfo = findViewById<TextView>(R.id.labelCashbackInfo)

            bind {
                val categoryCashBackInfo = item
                // The cart price counts only when the cart holds this same merchant. For example,
                // a minimum of 50 with a same-merchant cart of 30 gives 20, and with another
                // merchant's cart it gives 50.
                val remainingCashback =
                    categoryCashBackInfo.cashbackMinAmount - (categoryCashBackInfo.singleCartPrice
                        .takeIf { categoryCashBackInfo.hasSameMerchantInCart } ?: 0.0)

                // A remainder of zero or less, such as a 60 cart against a 50 minimum, falls
                // through to the generic cashback subtitle.
                labelCashbackInfo.text = remainingCashback.takeIf { it > 0 }
                    ?.let {
                        getString(
                            R.string.res_merchant__cash_back_info_subtitle,
                            NumberFormatUtil.formatPriceDecimal(it, context)
                        )
                    } ?: getString(R.string.res_merchant__cash_back_subtitle)
            }
        }

    /**
     * The bound item is not read; each bind only re-points the content view's callbacks to the
     * current listener.
     */
    private fun horizontalSubCategoriesDelegate(adapterContract: MenuItemListener) =
        adapterDelegate<MerchantCategory.HorizontalSubCategories, MerchantCategory>(R.layout.item_horizontal_sub_categories) {
            val binding = SubCategoriesBinding.bind(itemView)
            bind {
                binding.contentView.onFavoriteClick = adapterContract::onFavoriteClick
                binding.contentView.onShoppingListClick = adapterContract::onShoppingListClick
            }
        }

    /**
     * A titled horizontal product carousel for a promotion category, with a tile-style "see all"
     * action on its first item.
     */
    private fun promotionCategoryAdapterDelegate(adapterContract: MenuItemListener) =
        adapterDelegate<MerchantCategory.CategoryWithId, MerchantCategory>(R.layout.item_promotion_category) {
            val binding = RecyclerShimmerBinding.bind(itemView)

            // Set once per view holder. item is read at click time, so the click uses the currently
            // bound item. Clicks while loading do nothing.
            binding.titleText.setOnSafeClickListener {
                (item as? MerchantCategory.CategoryWithId.Loaded)?.let { category ->
                    adapterContract.onCategoryClicked(
                        category.categoryId,
                        CategoryViewType.PromotionCategory,
                        title = category.englishTitle,
                        buttonType = AnalyticsConstants.Events.SeeAllViewed.Params.ButtonType.PILL,
                        carouselType = AnalyticsConstants.Events.SeeAllViewed.Params.CarouselType.NORMAL
                    )
                }
            }
            // One inner adapter and recycler setup per view holder, reused across binds; only its
            // items change on bind.
            val baseRecyclerAdapter = ItemListAdapter()
            binding.recyclerView.apply {
                // The decoration is added once, when the holder is created, so hasPendingUpdate()
                // is read only then: 12dp spacing if true, else 8dp, with 16dp before the first
                // item.
                addItemDecoration(
                    ItemSpacingDecoration(
                        spacing = (if (adapterContract.hasPendingUpdate()) { 12 } else { 8 }).dpToPxInt(),
                        firstItemSpacing = 16.dpToPxInt()
                    )
                )
                // With no item animator, replaceItems updates appear without change animations.
                itemAnimator = null
                this.adapter = baseRecyclerAdapter
            }
            bind {
                when (val result = item) {
                    is MerchantCategory.CategoryWithId.Loaded -> {
                        binding.tilerShimmer.setShimmerVisible(false)
                        // The callbacks are assigned to the item objects themselves on every bind,
                        // capturing this category and this holder's inner adapter, so each product
                        // reports its own slider position.
                        result.data.filterIsInstance<MenuItemBase>().forEach {
                            it.apply {
                                addAllowed = { menuData ->
                                    onPromotionProductAdded(
                                       adapterContract, result, it, menuData, baseRecyclerAdapter)
                                }
                                minusAllowed = { menuData ->
                                    onPromotionProductDeleted(adapterContract, result, it, menuData, baseRecyclerAdapter)
                                }
                                // The displayed count comes from the listener at the time the item
                                // asks for it, not from a value stored on the item.
                                initialCountProvider = adapterContract::getItemQuantity
                                onItemClick = { menuData ->
                                    onPromotionProductViewed(adapterContract, result, it, menuData, baseRecyclerAdapter)
                                }
                            }
                        }
                        // isVisible toggles between VISIBLE and GONE, which also undoes the
                        // INVISIBLE set while loading.
                        binding.titleText.isVisible = !result.isHideTitle
                        binding.subtitleText.text = result.title
                        // The list must not be empty here, because first() throws on an empty
                        // list.
                        result.data.first().let {
                            val clickListener =
                                View.OnClickListener {
                                    adapterContract.onCategoryClicked(result.categoryId,
                                        CategoryViewType.PromotionCategory, title = result.englishTitle,
                                        buttonType = AnalyticsConstants.Events.SeeAllViewed.Params.ButtonType.TILE,
                                        carouselType = AnalyticsConstants.Events.SeeAllViewed.Params.CarouselType.NORMAL
                                    )
                                }
                            // Only an ActionButtonItem or ActionTextItem in first position gets
                            // the tile click; any other first item is left as it is.
                            when (it) {
                                is ActionButtonItem -> it.setClickListener(clickListener)
                                is ActionTextItem -> it.setClickListener(clickListener)
                                else -> { }
                            }
                        }
                        // Items are replaced after their callbacks are set, so the adapter
                        // receives fully wired items.
                        baseRecyclerAdapter.replaceItems(result.data)
                        // The saved scroll position is restored after the new items are in place,
                        // keyed by the bound item.
                        scrollState.restoreState(binding.recyclerView.layoutManager, item)
                    }
                    is MerchantCategory.CategoryWithId.Loading -> {
                        binding.tilerShimmer.setShimmerVisible(true)
                        // INVISIBLE keeps the title's space, so the row height stays steady while
                        // the shimmer shows.
                        binding.titleText.visibility = View.INVISIBLE
                    }
                }
            }
        }

    /**
     * Records this carousel's adapter as the last touched one and returns the listener's answer on
     * whether the add is allowed. The position is sent one-based, so the item at position 0 is
     * reported as 1.
     */
    private fun onPromotionProductAdded(adapterContract: MenuItemListener, category: MerchantCategory.CategoryWithId.Loaded, menuItem: MenuItemBase, menuData: MenuData, adapter: ItemListAdapter): Boolean {
        lastOpenedProductAdapterHolder.value = adapter
        return adapterContract.onAddToCartClicked(menuData,
            AnalyticsConstants.Events.ProductAdded.Params.SourceType.PRODUCT_SLIDER,
            category.englishTitle, category.index, menuItem.position + 1
        )
    }

    /**
     * Same recording and one-based position as the add path, but this path returns true no matter
     * what the listener does.
     */
    private fun onPromotionProductDeleted(adapterContract: MenuItemListener, category: MerchantCategory.CategoryWithId.Loaded, menuItem: MenuItemBase, menuData: MenuData, adapter: ItemListAdapter): Boolean {
        lastOpenedProductAdapterHolder.value = adapter
        adapterContract.onDeleteClicked(menuData,
            AnalyticsConstants.Events.ProductDeleted.Params.SourceType.PRODUCT_SLIDER,
            category.englishTitle, category.index, menuItem.position + 1
        )
        return true
    }

    /**
     * Records the adapter and opens the product page by menu id, with the same slider source,
     * category and one-based position.
     */
    private fun onPromotionProductViewed(adapterContract: MenuItemListener, category: MerchantCategory.CategoryWithId.Loaded, menuItem: MenuItemBase, menuData: MenuData, adapter: ItemListAdapter) {
        lastOpenedProductAdapterHolder.value = adapter
        adapterContract.onMenuClicked(menuData.id,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.PRODUCT_SLIDER,
            category.englishTitle, category.index, menuItem.position + 1
        )
    }

    /**
     * A top banner carousel whose clicks are routed through BannerClickListener.
     */
    private fun promotionBannerAdapterDelegate(
        lifecycleOwner: LifecycleOwner,
        adapterContract: MenuItemListener
    ) = adapterDelegate<MerchantCategory.MenuCategory, MerchantCategory>(R.layout.item_promotion_banner) {
        val binding = PromotionBannerBinding.bind(itemView)
        // Lifecycle observation and the jump-to-first setting are applied once per view holder,
        // not on every bind.
        binding.bannerView.apply {
            observeLifecycle(lifecycleOwner)
            setJumpToFirstPosition(true)
        }
        bind {
            when (val banner = item) {
                is MerchantCategory.MenuCategory.Loaded -> {
                    binding.shimmerLayout.setShimmerVisible(false)
                    binding.bannerView.bindData(banner.data, false, decoration = true)
                    // A new listener is created on each bind, wrapping the same listener the
                    // delegate was built with.
                    binding.bannerView.setItemClickListener(BannerClickListener(adapterContract))
                    // The scroll position is restored on the banner's inner recycler after its
                    // data is bound.
                    scrollState.restoreState(binding.bannerView.recyclerView.layoutManager, item)
                }
                is MerchantCategory.MenuCategory.Loading -> {
                    binding.shimmerLayout.setShimmerVisible(true)
                }
            }
        }
    }

    /**
     * A horizontal carousel of popular brands with a label; brand taps open that brand's category.
     */
    private fun popularBrandsCarouselAdapterDelegate(
        adapterContract: MenuItemListener
    ) = adapterDelegate<MerchantCategory.PopularBrandCategory, MerchantCategory>(R.layout.item_popular_brands_carousel) {
        val carouselRecyclerView = findViewById<RecyclerView>(R.id.carouselRecyclerView)
        val carouselLabel = findViewById<TextView>(R.id.carouselLabel)

        val baseRecyclerAdapter = ItemListAdapter().apply {
            // The category title is read from carouselLabel when the tap happens, so it is the
            // title of the currently bound row.
            itemClickListener = { item, position ->
                (item as? PopularBrandProductItem)?.menu?.let {
                    // Taps on items that are not PopularBrandProductItem, or that have a null
                    // menu, do nothing.
                    adapterContract.onCategoryClicked(it.id, CategoryViewType.PopularBrandCategory, AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.POPULAR_BRAND, carouselLabel.text.toString())
                }
            }
        }

        // As in the promotion carousel, the spacing is fixed when the view holder is created.
        carouselRecyclerView.addItemDecoration(
            ItemSpacingDecoration(
                spacing = (if (adapterContract.hasPendingUpdate()) { 12 } else { 8 }).dpToPxInt(),
                firstItemSpacing = 16.dpToPxInt()
            )
        )
        carouselRecyclerView.itemAnimator = null
        carouselRecyclerView.adapter = baseRecyclerAdapter

        bind {
            val category = item

            // GONE removes the label's space entirely, unlike the INVISIBLE used in the promotion
            // loading state.
            carouselLabel.visibility = if (category.isHideTitle) View.GONE else View.VISIBLE
            carouselLabel.text = category.title

            baseRecyclerAdapter.replaceItems(category.data)

            scrollState.restoreState(carouselRecyclerView.layoutManager, item)
        }
    }

    /**
     * A Compose-based bundles row with an optional shimmer and a top margin that depends on
     * content.
     */
    private fun bundlesCategoryAdapterDelegate(
        adapterContract: MenuItemListener
    ) = adapterDelegate<MerchantCategory.BundlesCategory, MerchantCategory>(R.layout.item_bundles_category) {
        val composeView = findViewById<BundlesHorizontalView>(R.id.bundlesHorizontalView)
        val shimmerLoading = findViewById<ShimmerFrameLayout>(R.id.shimmerLoading)

        // With this strategy the composition stays alive when the view is detached during
        // recycling and is disposed only when the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        bind {
            val state = item.state
            // The shimmer appears only while loading and while the listener reports the section as
            // expanded.
            val showShimmer = state.isLoading && adapterContract.isExpanded()
            shimmerLoading.setShimmerVisible(showShimmer)
            // The top margin is 24dp when there is a shimmer or at least one item, and 0
            // otherwise, so an empty, settled row takes no extra space.
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin =
                    (if (showShimmer || state.items.isNotEmpty()) {
                        24
                    } else {
                        0
                    }).dpToPxInt()
            }

            // Hands the state and the selection, text and change callbacks to the bundles view
            // with no bottom padding.
            itemView.bind(
                state,
                adapterContract::onItemSelected,
                adapterContract::onTextEntered,
                adapterContract::onItemChanged,
                paddingBottom = 0,
            )
        }
    }

    /**
     * Routes a banner tap by its banner type; the position argument is not used.
     */
    class BannerClickListener(private val adapterContract: MenuItemListener) : OnItemClickListener {
        override fun onItemClick(position: Int, item: Menu) {
            when (item.bannerType) {
                // A default banner opens its category with the top-banner source and a null title.
                ProductCategoryBannerType.Default -> {
                    adapterContract.onCategoryClicked(item.id, CategoryViewType.PromotionCategory, AnalyticsConstants.Events.MenuCategoryViewed.Params.Source.TOP_BANNER, null)
                }
                // This banner type does not open a category; it reports a special-event banner
                // press using the banner's English name.
                ProductCategoryBannerType.Braze -> {
                    adapterContract.onSpecialEventBannerPressed(AnalyticsConstants.Events.SpecialEventBannerPressed.SourceType.MERCHANT, item.englishName)
                }
            }
        }
    }
}
