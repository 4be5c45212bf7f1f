/*
 * Builds the adapterdelegates4 delegates for the general search list: a merchant row with a
 * horizontal carousel of product cards and an optional trailing see-all entry, the product and
 * see-all entries, and a show-on-map row with per-item margins. Each merchant view holder looks up
 * its views once, then on every bind fills in the merchant details and creates a fresh nested
 * ListDelegationAdapter for that merchant's products. Product clicks, adds and removals record
 * that nested adapter in lastAdapter before forwarding the item wrapped with its merchant.
 * Detaching the carousel clears the record if it still points there. Because this is a singleton
 * object, lastAdapter and scrollStates are shared by every adapter built from it.
 */
package com.calleria.search.presentation.generalSearch.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.search.presentation.generalSearch.SearchUiState
import com.calleria.setTextOrHide
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.NFVPromotionFlexLayout
import com.calleria.utils.doubleOrZero
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.product_card.ProductCard
import app.carousel.ItemSpacingDecoration
import app.ui.listing.ListRowType
import app.analytics.di.MerchantPageEventSender
import merchantmodel.MerchantData
import merchantmodel.toDiscountItems
import app.catalog.MenuItemWithMerchant
import app.catalog.MerchantSummary
import searchresources.ActionIds
import searchresources.Dimens
import searchresources.ImagePlaceholders
import searchresources.LayoutResources
import searchresources.StringRes
import storestatus.isAvailable
import touchfeedback.addScaleTouch
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DimenRes

object SearchResultAdapterDelegate {

    /**
     * Lives for the whole process and is shared by all merchant rows; it is written only by the
     * product listeners below and cleared only by the matching row's detach listener.
     */
    private var lastAdapter: ListDelegationAdapter<List<SearchUiState>>? = null

    /**
     * The lambda runs once per created view holder, so everything in setupMerchantDelegate outside
     * vh.bind is done once per holder, not once per item.
     */
    fun merchantAdapterDelegate(
        itemClickedListener: (MerchantSummary, SourceType) -> Unit,
        productClickedListener: (MenuItemWithMerchant) -> Unit,
        addBtnListener: (MenuItemWithMerchant) -> Boolean,
        deleteBtnListener: (MenuItemWithMerchant) -> Boolean,
        onSeeAllClicked: (MerchantSummary) -> Unit,
        countInit: (MenuData) -> Int,
        merchantPageEventSender: MerchantPageEventSender
    ): AdapterDelegate<List<ListRowType>> =
        adapterDelegate<ListRowType.SearchMerchantProducts, ListRowType>(LayoutResources.merchant) {
            setupMerchantDelegate(countInit, merchantPageEventSender, itemClickedListener, productClickedListener,
                addBtnListener, deleteBtnListener, onSeeAllClicked, this)
        }

    /**
     * Wires a merchant row: view lookups, carousel setup and the detach listener happen here once,
     * and the bind block reruns for every merchant bound to this holder.
     */
    private fun setupMerchantDelegate(
        countInit: (MenuData) -> Int,
        merchantPageEventSender: MerchantPageEventSender,
        itemClickedListener: (MerchantSummary, SourceType) -> Unit,
        productClickedListener: (MenuItemWithMerchant) -> Unit,
        addBtnListener: (MenuItemWithMerchant) -> Boolean,
        deleteBtnListener: (MenuItemWithMerchant) -> Boolean,
        onSeeAllClicked: (MerchantSummary) -> Unit,
        vh: AdapterDelegateViewHolder<ListRowType.SearchMerchantProducts>
    ) {
        val merchantImage = vh.findViewById<ImageView>(ActionIds.merchantImage)
        val merchantName = vh.findViewById<TextView>(ActionIds.merchantName)
        val merchantTags = vh.findViewById<TextView>(ActionIds.merchantTags)
        val productsRecyclerView = vh.findViewById<RecyclerView>(ActionIds.productsRecyclerView)
        val greyOutGroup = vh.findViewById<Group>(ActionIds.greyOutGroup)
        val merchantRating = vh.findViewById<TextView>(ActionIds.merchantRating)
        val estimatedDeliveryTime = vh.findViewById<TextView>(ActionIds.estimatedDeliveryTime)
        val merchantRatingStar = vh.findViewById<ImageView>(ActionIds.merchantRatingStar)
        val rightArrow = vh.findViewById<FrameLayout>(ActionIds.rightArrow)
        val flexPromotionGroup = vh.findViewById<NFVPromotionFlexLayout>(ActionIds.flexpromotionGroup)

        // Reassigned on every bind; the listener lambdas capture the variable, not its value, so
        // they always read the holder's current nested adapter.
        var branchAdapter: ListDelegationAdapter<List<SearchUiState>>? = null

        // With no item animator, swapping in a new adapter on rebind shows no change animations.
        productsRecyclerView.itemAnimator = null
        // Keyed by the carousel's view id, which is the same in every merchant row, so all rows
        // share one saved entry; this runs only at holder creation.
        restoreScrollState(productsRecyclerView.layoutManager, ActionIds.productsRecyclerView)
        // Added once per holder; adding it inside bind would stack one more decoration on every
        // rebind.
        productsRecyclerView.addItemDecoration(ItemSpacingDecoration(12.dpToPxInt(), 4.dpToPxInt()))
        productsRecyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            // The identity check keeps a row that leaves the window from clearing a reference that
            // another row set more recently.
            override fun onViewDetachedFromWindow(v: View) {
                if (lastAdapter === branchAdapter) lastAdapter = null
            }
        })

        vh.bind {
            val data = vh.item.data

            Glide.with(merchantImage)
                .load(data.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ImagePlaceholders.placeholder)
                .into(merchantImage)

            merchantName.text = data.name
            // joinToString uses ", " by default, so ["Pizza", "Burgers"] shows "Pizza, Burgers";
            // an empty list hides the view.
            merchantTags.text = data.tags.joinToString()
            merchantTags.visibility = if (data.tags.isNotEmpty()) View.VISIBLE else View.GONE
            // The grey-out overlay is shown exactly when isAvailable reports the merchant as
            // unavailable.
            greyOutGroup.visibility = if (isAvailable(data)) View.GONE else View.VISIBLE
            // A rating whose doubleOrZero value is not above 0.0 counts as none; for example "4.5"
            // shows, "0" hides.
            val hasRating = data.rating.doubleOrZero() > 0.0
            setTextOrHide(merchantRating, data.rating?.toString())
            if (hasRating) {
                setTextOrHide(merchantRating, data.rating?.toString())
            } else {
                merchantRating.text = null
            }
            // These two lines decide the final visibility of the rating and its star, overriding
            // any visibility set while the text was written above.
            merchantRating.visibility = if (hasRating) View.VISIBLE else View.GONE
            merchantRatingStar.visibility = if (hasRating) View.VISIBLE else View.GONE

            // At most three promotions are shown for a merchant
            val promotions = toDiscountItems(data.promotions).take(3)
            // setPromotions below still runs with an empty list, so a recycled holder drops any
            // promotions from its previous merchant.
            flexPromotionGroup.visibility = if (promotions.isNotEmpty()) View.VISIBLE else View.GONE
            flexPromotionGroup.setPromotions(
                promotions,
                ComposeDefaults.flexMode,
                vh.itemView.resources.getDimension(DimenRes.promotionOuterSpacing),
                vh.itemView.resources.getDimension(DimenRes.promotionInnerSpacing),
                vh.itemView.resources.getDimension(DimenRes.promotionInnerSpacing),
                vh.itemView.resources.getDimension(DimenRes.promotionOuterSpacing)
            )

            // Delivery info appears only for an available, non-busy merchant; takeaway status
            // shows a fixed string, and every other status shows timeValue.
            if (isAvailable(data) && data.status != StatusMerchant.Busy) {
                estimatedDeliveryTime.visibility = View.VISIBLE
                // Both branches set marginStart because holders are recycled; without that, a
                // holder reused from the other branch would keep the wrong margin.
                estimatedDeliveryTime.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart =
                        vh.context.resources.getDimensionPixelOffset(Dimens.deliveryMarginStart)
                }
                estimatedDeliveryTime.text = when (data.status) {
                    StatusMerchant.AvailableForTakeaway -> {
                        vh.getString(StringRes.availableForTakeaway)
                    }

                    else -> {
                        data.timeValue
                    }
                }
            } else {
                estimatedDeliveryTime.text = ""
                // INVISIBLE, unlike GONE, keeps the view's space in the constraint layout.
                estimatedDeliveryTime.visibility = View.INVISIBLE
                estimatedDeliveryTime.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = vh.context.resources.getDimensionPixelOffset(Dimens.deliveryMarginStartNoTakeaway)
                }
            }
            vh.itemView.setOnSafeClickListener {
                val sourceType = SourceType.SEARCH
                // The source type is stored on the event sender before the listener runs; the
                // arrow click below passes its own source type only to the listener.
                merchantPageEventSender.setSourceType(sourceType)
                itemClickedListener(data, sourceType)
            }

            rightArrow.setOnSafeClickListener {
                itemClickedListener(data, SourceType.GO_TO_MERCHANT_ARROW_IN_SEARCH)
            }

            // Products map one to one to Content entries, which the product card delegate renders.
            val item = data.products.map { SearchUiState.Content(it) }.toMutableList<SearchUiState>()

            // Trailing "see all" entry after the products
            if (data.isOpen)
                // The Idle entry is rendered by seeAllBtnDelegate; for example, five products give
                // six entries when open and five when closed.
                item.add(SearchUiState.Idle)

            // A null banner or subtitle is passed as an empty string; this merchant value is
            // attached to every product event from this row.
            val merchant = MerchantData(
                data.id,
                data.name,
                data.englishName,
                data.banner.orEmpty(),
                data.subtitle.orEmpty()
            )

            // A new nested adapter is built on every bind; each product listener first stores it
            // in lastAdapter, then forwards the MenuItemWithMerchant and returns the outer
            // listener's Boolean.
            branchAdapter = ListDelegationAdapter<List<SearchUiState>>(
                productAdapterDelegate(
                    itemClickedListener = { menuItem ->
                        lastAdapter = branchAdapter
                        productClickedListener(
                            MenuItemWithMerchant(menuItem, merchant)
                        )
                    },
                    addBtnListener = { menuItem ->
                        lastAdapter = branchAdapter

                        addBtnListener(
                            MenuItemWithMerchant(menuItem, merchant)
                        )
                    },
                    deleteBtnListener = { menuItem ->
                        lastAdapter = branchAdapter

                        deleteBtnListener(
                            MenuItemWithMerchant(menuItem, merchant)
                        )
                    },
                    countInit = countInit

                ),
                seeAllBtnDelegate { onSeeAllClicked(data) }
            )

            productsRecyclerView.adapter = branchAdapter
            // The carousel is hidden whenever there are no products, even for an open merchant
            // whose list then holds only the see-all entry.
            productsRecyclerView.visibility = if (data.products.isNotEmpty()) View.VISIBLE else View.GONE
            branchAdapter?.setItems(item)
        }
    }

    /**
     * Maps a view id to one saved layout-manager state; restoreScrollState only reads it.
     */
    private val scrollStates = mutableMapOf<Int, Parcelable>()

    // Restores a saved scroll position, otherwise scrolls back to the first item
    private fun restoreScrollState(layoutManager: RecyclerView.LayoutManager?, @IdRes id: Int) {
        // A null layoutManager makes either branch a no-op.
        val state = scrollStates[id]
        if (state != null) {
            layoutManager?.onRestoreInstanceState(state)
        } else {
            layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Computed once, when the object is first initialized, and passed to every ProductCard.
     */
    private val imageSizePx = (120.dpToPxInt())

    private fun productAdapterDelegate(
        itemClickedListener: (menuItem: MenuData) -> Unit,
        addBtnListener: (menuItem: MenuData) -> Boolean,
        deleteBtnListener: (MenuData) -> Boolean,
        countInit: (MenuData) -> Int
    ): AdapterDelegate<List<SearchUiState>> {
        return adapterDelegate<SearchUiState.Content, SearchUiState>(LayoutResources.productItem) {
            var productBinder: ProductCard? = null
            bind {
                // A fresh ProductCard wraps the item view on every bind and is given the current
                // item and the listeners from the merchant row.
                productBinder = ProductCard(this.itemView, imageSizePx).also {
                    it.bind(
                        item = item.content,
                        onItemClicked = itemClickedListener,
                        onItemAddBtnClicked = addBtnListener,
                        onItemDeleteBtnClicked = deleteBtnListener,
                        countInit = { product -> countInit(product) },
                        isOpen = true,
                        searchLayout = 2,
                    )
                }
            }
            // Drops the card reference so a recycled holder no longer keeps it.
            onViewRecycled {
                productBinder = null
            }
        }
    }

    private fun seeAllBtnDelegate(
        seeAllClickListener: () -> Unit
    ): AdapterDelegate<List<SearchUiState>> =
        adapterDelegate<SearchUiState.Idle, SearchUiState>(LayoutResources.seeAllButton) {
            bind {
                // The click listener is reset on each bind, replacing the one from the previous
                // merchant's row.
                itemView.setOnSafeClickListener { seeAllClickListener() }
            }
        }

    fun showOnMapDelegate(
        onClick: () -> Unit
    ): AdapterDelegate<List<ListRowType>> =
        adapterDelegate<ListRowType.MerchantMapMargins, ListRowType>(LayoutResources.showOnMap) {
            // The touch scaling and click handler are set once at holder creation, since they do
            // not depend on the bound item.
            itemView.addScaleTouch(scale = 0.9f)
            itemView.setOnSafeClickListener {
                onClick()
            }
            bind {
                // The cast requires the parent to give MarginLayoutParams; otherwise it throws
                // ClassCastException.
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = item.topMargin
                params.bottomMargin = item.bottomMargin
                // Reassigning layoutParams requests a new layout, so the margins of each newly
                // bound item take effect on a reused holder.
                itemView.layoutParams = params
            }
        }

    /**
     * Returns null until a product in some merchant row has been clicked, added or removed, and
     * again once that row's product list leaves the window.
     */
    fun getLastAdapter(): ListDelegationAdapter<List<SearchUiState>>? = lastAdapter
}
