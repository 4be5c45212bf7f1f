/*
 * Shows an order-tracking banner with a time, title, description, icon, background and a
 * horizontal strip of product cards that ends in a see-all card. The layout is inflated and its
 * child views are looked up once, at construction. setupRecyclerView builds the adapter and must
 * run before setProducts, which otherwise does nothing. Click, count and readiness behavior comes
 * from the public function properties, which the adapter reads at the moment it uses them, so they
 * can be reassigned after setup.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemSpacingDecoration
import app.cart2.toMenuData
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.product_card.ProductCard
import res.CarPlateNumber
import res.Dimens
import res.NavActionIds
import res.Strings

class InfoBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Caps how many product cards are shown; the see-all card is added after the cap and is
         * not counted in it.
         */
        private const val ITEM_LIMIT = 10
    }

    /**
     * Passing this as the root attaches the inflated layout to this view, and the returned view is
     * this view.
     */
    private val rootView = inflate(context, CarPlateNumber.view_info_banner, this)
    private val timeText = rootView.findViewById<TextView>(NavActionIds.time_text)
    private val backgroundLayout = rootView.findViewById<ConstraintLayout>(NavActionIds.background_layout)
    private val iconImage = rootView.findViewById<ImageView>(NavActionIds.icon_image)
    private val titleText = rootView.findViewById<TextView>(NavActionIds.title_text)
    private val descriptionText = rootView.findViewById<TextView>(NavActionIds.description_text)
    private val seeAllButton = rootView.findViewById<ImageView>(NavActionIds.see_all_button)
    private val recyclerView = rootView.findViewById<RecyclerView>(NavActionIds.products_recycler)
    private var adapter: ListDelegationAdapter<List<InfoBannerData>>? = null

    var initItemsCountFunction: (InfoBannerData) -> Int = { 0 }
    var onItemClick: (InfoBannerData) -> Unit = {}
    var seeAllClick: () -> Unit = {}
    var onAddItemClick: (InfoBannerData) -> Boolean = { false }
    var onDeleteItemClick: (InfoBannerData) -> Boolean = { false }
    var merchantReadyForService: () -> Boolean = { true }

    private fun initProductItem(
        isMerchantReadyForService: () -> Boolean,
        onItemClick: (InfoBannerData) -> Unit,
        onAddButtonClick: (InfoBannerData) -> Boolean,
        onDeleteButtonClick: (InfoBannerData) -> Boolean,
        countInit: (InfoBannerData) -> Int,
        adapterDelegate: AdapterDelegateViewHolder<InfoBannerData>
    ) {
        // Runs on every bind, so a new ProductCard is created each time a view holder is reused.
        adapterDelegate.bind { list ->
            val productCard = ProductCard(
                adapterDelegate.itemView, dpToPxInt(if (adapterDelegate.item.isSeeAll) 80 else 120)
            )
            // Items without menu data only render the see-all card.
            adapterDelegate.item.source?.also { data ->
                productCard.bind(
                    data,
                    { onItemClick.invoke(adapterDelegate.item) },
                    { onAddButtonClick.invoke(adapterDelegate.item) },
                    { onDeleteButtonClick.invoke(adapterDelegate.item) },
                    { countInit.invoke(adapterDelegate.item) },
                    isMerchantReadyForService.invoke(),
                    badgeMaxLines = 2,
                    isImageVisible = true
                )
            } ?: if (adapterDelegate.item.isSeeAll) {
                // Tapping the see-all card goes through onItemClick with the see-all item, not
                // through seeAllClick.
                productCard.bindSeeAll {
                    onItemClick.invoke(adapterDelegate.item)
                }
            } else {}
        }
    }

    /**
     * Creates the single delegate type the adapter uses for both product items and the see-all
     * item.
     */
    private fun productItemDelegate(
        onItemClick: (InfoBannerData) -> Unit,
        onAddButtonClick: (InfoBannerData) -> Boolean,
        onDeleteButtonClick: (InfoBannerData) -> Boolean,
        countInit: (InfoBannerData) -> Int,
        isMerchantReadyForService: () -> Boolean
    ) = adapterDelegate<InfoBannerData, InfoBannerData>(CarPlateNumber.item_info_banner_product) {
        // The delegate DSL receiver is the view holder scope, which is passed on as this.
        initProductItem(
            isMerchantReadyForService,
            onItemClick,
            onAddButtonClick,
            onDeleteButtonClick,
            countInit,
            this
        )
    }

    fun setTitleAndDescription(title: String, description: String) {
        titleText.text = title
        descriptionText.text = description
    }

    fun setTime(time: String) {
        // Puts the time into the info_banner_time format string.
        timeText.text = context.getString(Strings.info_banner_time, time)
    }

    fun setupRecyclerView(): Unit = with(recyclerView) {
        // With no item animator, the full-list refresh in setProducts redraws without change
        // animations.
        itemAnimator = null
        addItemDecoration(
            ItemSpacingDecoration(
                context.resources.getDimensionPixelSize(Dimens.products_item_spacing),
                context.resources.getDimensionPixelSize(Dimens.products_edge_spacing),
                context.resources.getDimensionPixelSize(Dimens.products_edge_spacing)
            )
        )
        // Products scroll sideways, left to right.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The lambda reads seeAllClick when tapped, so a value assigned after setup still applies.
        seeAllButton.setOnClickListener { seeAllClick() }
        // Each lambda reads its property at call time instead of capturing the current function,
        // so later reassignments reach the adapter.
        ListDelegationAdapter(
            productItemDelegate(
                { onItemClick(it) },
                { onAddItemClick(it) },
                { onDeleteItemClick(it) },
                { initItemsCountFunction(it) },
                { merchantReadyForService() }
            )
        ).also {
            // Inside with(recyclerView), this assignment sets the RecyclerView's adapter.
            adapter = it
            // Keeps the same adapter in this view's field so setProducts can update it.
            this@InfoBannerView.adapter = it
        }
    }

    fun setBannerBackground(drawable: Drawable?) {
        backgroundLayout.background = drawable
    }

    fun setIconResource(i: Int) {
        iconImage.setImageResource(i)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setProducts(list: List<ProductData>) {
        // Shows at most ITEM_LIMIT products followed by a see-all item.
        adapter?.setItems(list.map { InfoBannerData(source = it.toMenuData()) }.take(ITEM_LIMIT)
            .toMutableList().apply {
                // Always added last. For example, 15 products give 10 product cards plus the
                // see-all card, and an empty list gives only the see-all card.
                add(InfoBannerData(isSeeAll = true))
            })
        // The whole list is replaced, so every item is rebound.
        adapter?.notifyDataSetChanged()
    }
}
