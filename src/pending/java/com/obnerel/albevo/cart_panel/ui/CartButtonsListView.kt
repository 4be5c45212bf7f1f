/*
 * Shows the cart buttons as a horizontal, snapping RecyclerView list whose items come in three
 * CartButtonInfo subtypes, each drawn by its own delegate from one shared layout. Callers replace
 * the whole list through submitCartItems, which refreshes every row and may move to a requested
 * position, either at once or after a 120 ms delay on a main-looper Handler. When a scroll comes
 * to rest, the item at the position that j2() reports goes to the scroll listener. A drag, a new
 * submit and detaching all drop that Handler's pending callbacks, so only the latest requested
 * move can still run. Every bind recomputes the row width from the screen width and the current
 * item count.
 */
package com.obnerel.albevo.cart_panel.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import at.wirecube.additiveanimations.additive_animator.f_2
import at.wirecube.additiveanimations.additive_animator.p_2
import cart.panel.CartButtonInfo
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.calleria.toPriceDecimal
import com.calleria.utils.lazyNone
import com.calleria.utils.nullIfBlank
import com.calleria.utils.setOnSafeClickListener
import app.view.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import delegation.AdapterDelegate
import delegation.DelegationAdapter
import dsl.LayoutAdapterDelegate
import resources.CarPlateNumber
import resources.DimenIds
import resources.LayoutIds
import resources.ViewIds
import app.state5.CalculationState

class CartButtonsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private companion object

    /**
     * Each bound row's click lambda reads this field when the click happens, not when the row is
     * bound, so a listener set later still reaches rows already on screen; null means clicks do
     * nothing.
     */
    private var clickListener: ((CartButtonInfo) -> Unit)? = null
    /**
     * Called when scrolling comes to rest and directly by submitCartItems for a one-item list.
     */
    private var scrollListener: ((CartButtonInfo) -> Unit)? = null
    /**
     * Public so callers can reach it; init passes this list to snapHelper.b.
     */
    val snapHelper = x_2()
    /**
     * Horizontal and not reversed; kept as a field so the scroll callback can ask it for a
     * position.
     */
    private val linearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    /**
     * Used only for the delayed H1 call in submitCartItems; clearPendingCallbacks removes
     * everything posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each delegate accepts items by an is-check on one distinct CartButtonInfo subtype, so at
     * most one of them matches any item, and all three inflate LayoutIds.cartButtonItem.
     */
    private val delegationAdapter = DelegationAdapter<List<CartButtonInfo>>(
        singleCartButtonDelegate(),
        valvabexButtonDelegate(),
        groupOrderEmptyCartButtonDelegate(),
    )

    /**
     * Read only for counts of 10 or more; lazy, so the dimension lookup happens on first use.
     */
    private val counterExtraPadding: Int by lazyNone {
        resources.getDimensionPixelOffset(DimenIds.counterExtraPadding)
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        // With no item animator, the full refresh in submitCartItems runs no default item
        // animations; width changes go through updateItemWidth instead.
        itemAnimator = null
        layoutManager = linearLayoutManager
        adapter = delegationAdapter
        snapHelper.b(this)
        // CartButtonsSpacing.largeSpacing also appears in computeItemWidth, which subtracts it
        // once for each side of the screen.
        j(EdgeSpacingDecoration(CartButtonsSpacing.smallSpacing))
        j(EdgeSpacingItemDecoration(CartButtonsSpacing.largeSpacing))
        n(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        // NO_POSITION is skipped, and getOrNull guards against a position past the
                        // end of the current list; items stays null until the first submit, and
                        // then nothing is reported.
                        val position = linearLayoutManager.j2()
                        if (position != NO_POSITION) {
                            delegationAdapter.items?.getOrNull(position)?.let {
                                scrollListener?.invoke(it)
                            }
                        }
                    }
                    SCROLL_STATE_DRAGGING -> {
                        // A new drag cancels any delayed H1 call from submitCartItems, so it
                        // cannot run in the middle of the user's gesture.
                        clearPendingCallbacks()
                    }
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Pending callbacks are dropped before detaching, so no delayed H1 call runs on a view
        // that has left the window.
        clearPendingCallbacks()
        super.onDetachedFromWindow()
    }

    fun setOnCartButtonClickListener(listener: ((CartButtonInfo) -> Unit)?) {
        this.clickListener = listener
    }

    fun setOnCartButtonScrollListener(listener: ((CartButtonInfo) -> Unit)?) {
        this.scrollListener = listener
    }

    /**
     * Lets callers react to the full refresh that submitCartItems sends to the adapter.
     */
    fun registerAdapterObserver(observer: RecyclerView.AdapterDataObserver) {
        delegationAdapter.registerAdapterDataObserver(observer)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitCartItems(items: List<CartButtonInfo>, scrollPosition: Int) {
        val previousSize = delegationAdapter.itemCount
        clearPendingCallbacks()
        delegationAdapter.items = items
        // This is a full refresh, so every visible row is rebound and runs updateItemWidth against
        // the new item count, and all widths follow when the count moves between 1 and 2.
        delegationAdapter.notifyDataSetChanged()
        E0()
        if (scrollPosition >= 0 && this.scrollState == SCROLL_STATE_IDLE) {
            if (previousSize == 0) {
                y1(scrollPosition)
            } else {
                handler.postDelayed({
                    H1(scrollPosition)
                }, 120)
            }
        }
        // A one-item list reports its only item to the scroll listener right away instead of
        // waiting for a scroll to come to rest.
        if (items.size == 1) this.scrollListener?.invoke(items[0])
    }

    /**
     * Leaves the view untouched when its width already matches. A view whose width is still 0 gets
     * the new width written straight into its layout params. A view that already has a width goes
     * through the f_2 chain, with the new width passed to b0 and 500 passed to K.
     */
    private fun updateItemWidth(view: View) {
        val newWidth = computeItemWidth()
        if (view.width != newWidth) {
            if (view.width > 0) {
                f_2
                    .d0(view)
                    .b0(newWidth)
                    .K(500)
                    .Q()
            } else {
                val layoutParams = view.layoutParams
                layoutParams.width = newWidth
                view.layoutParams = layoutParams
            }
        }
    }

    private fun computeItemWidth(): Int {
        // This uses the display width, not the list's own width. For example, with a 1080 px
        // screen and largeSpacing 48, the base width is 984, and with mediumSpacing 32 it drops to
        // 952 once there are two or more items.
        val baseWidth = context.resources.displayMetrics.widthPixels - CartButtonsSpacing.largeSpacing * 2
        return when {
            delegationAdapter.itemCount > 1 -> {
                baseWidth - CartButtonsSpacing.mediumSpacing
            }
            else -> baseWidth
        }
    }

    private fun clearPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Counts below 10, including 0 and negatives, get no side padding; 10 and above get
     * counterExtraPadding on both left and right. For example, 9 gives 0 and 12 gives
     * counterExtraPadding; top and bottom padding stay as they were.
     */
    private fun setCartCount(textView: TextView, itemsCount: Int) {
        textView.text = itemsCount.toString()
        val textExtraPadding = if (itemsCount < 10) 0 else counterExtraPadding
        textView.setPadding(
            textExtraPadding,
            textView.paddingTop,
            textExtraPadding,
            textView.paddingBottom
        )
    }

    /**
     * Views are looked up once per holder in doOnCreate and reused by each bind. The click lambda
     * reads holder.item when clicked, so after a rebind it reports the current item. A blank or
     * null merchant name falls back to CarPlateNumber.defaultCartText.
     */
    private fun singleCartButtonDelegate(): AdapterDelegate<List<CartButtonInfo>> =
        LayoutAdapterDelegate<CartButtonInfo.SingleCartButtonInfo, CartButtonInfo>(
            layoutId = LayoutIds.cartButtonItem,
            isForViewType = { item, _, _ -> item is CartButtonInfo.SingleCartButtonInfo },
            doOnCreate = { holder ->
                val cartButton = holder.findViewById<TextView>(ViewIds.cartButton)
                val textCount = holder.findViewById<TextView>(ViewIds.textCount)
                val textStart = holder.findViewById<TextView>(ViewIds.textStart)
                val textEnd = holder.findViewById<TextView>(ViewIds.textEnd)
                val textEndShimmer = holder.findViewById<ShimmerFrameLayout>(ViewIds.textEndShimmer)
                holder.onBind {
                    textEndShimmer.a()
                    updateItemWidth(holder.itemView)
                    cartButton.setOnSafeClickListener { clickListener?.invoke(holder.item) }
                    setCartCount(textCount, holder.item.itemsCount)
                    textStart.text = holder.item.merchantName.nullIfBlank()
                        ?: holder.context.getString(CarPlateNumber.defaultCartText)
                    textEnd.text = holder.item.totalPrice
                        .toPriceDecimal(holder.context)
                }
                holder.onRecycled {
                    // On recycle, p_2.p is called on the row, and its click listener is removed.
                    p_2.p(holder.itemView)
                    cartButton.setOnClickListener(null)
                }
            },
            getLayoutInflater = { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        )

    /**
     * Same row as the single cart, but textEnd shows a fixed string instead of a price, and the
     * count group depends on the count.
     */
    private fun groupOrderEmptyCartButtonDelegate(): AdapterDelegate<List<CartButtonInfo>> =
        LayoutAdapterDelegate<CartButtonInfo.GroupOrderCartButtonInfo, CartButtonInfo>(
            layoutId = LayoutIds.cartButtonItem,
            isForViewType = { item, _, _ -> item is CartButtonInfo.GroupOrderCartButtonInfo },
            doOnCreate = { holder ->
                val cartButton = holder.findViewById<TextView>(ViewIds.cartButton)
                val textCount = holder.findViewById<TextView>(ViewIds.textCount)
                val textStart = holder.findViewById<TextView>(ViewIds.textStart)
                val textEnd = holder.findViewById<TextView>(ViewIds.textEnd)
                val textEndShimmer = holder.findViewById<ShimmerFrameLayout>(ViewIds.textEndShimmer)
                val textCountGroup = holder.findViewById<Group>(ViewIds.textCountGroup)
                holder.onBind {
                    textEndShimmer.a()
                    updateItemWidth(holder.itemView)
                    cartButton.setOnSafeClickListener { clickListener?.invoke(holder.item) }
                    val itemsCount = holder.item.itemsCount
                    setCartCount(textCount, itemsCount)
                    // The count group is hidden when the count is 0 or less, though setCartCount
                    // still writes the number into the hidden text.
                    textCountGroup.isVisible = itemsCount > 0
                    textStart.text = holder.item.merchantName.nullIfBlank()
                        ?: holder.context.getString(CarPlateNumber.defaultCartText)
                    textEnd.text =
                        holder.getString(CarPlateNumber.groupOrderEndText)
                }
                holder.onRecycled {
                    p_2.p(holder.itemView)
                    cartButton.setOnClickListener(null)
                }
            },
            getLayoutInflater = { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        )

    /**
     * textStart is fixed text, and calculationState decides the price text, the spinner views, the
     * nextArrow call and whether the button can be clicked.
     */
    private fun valvabexButtonDelegate(): AdapterDelegate<List<CartButtonInfo>> =
        LayoutAdapterDelegate<CartButtonInfo.ValvabexButtonInfo, CartButtonInfo>(
            layoutId = LayoutIds.cartButtonItem,
            isForViewType = { item, _, _ -> item is CartButtonInfo.ValvabexButtonInfo },
            doOnCreate = { holder ->
                val cartButton = holder.findViewById<TextView>(ViewIds.cartButton)
                val cartButtonLoadingStub = holder.findViewById<LottieAnimationView>(ViewIds.cartButtonLoadingStub)
                val textCount = holder.findViewById<TextView>(ViewIds.textCount)
                val textStart = holder.findViewById<TextView>(ViewIds.textStart)
                val textEnd = holder.findViewById<TextView>(ViewIds.textEnd)
                val textEndShimmer = holder.findViewById<ShimmerFrameLayout>(ViewIds.textEndShimmer)
                val nextArrow = holder.findViewById<ImageView>(ViewIds.nextArrow)
                holder.onBind {
                    updateItemWidth(holder.itemView)
                    cartButton.setOnSafeClickListener { clickListener?.invoke(holder.item) }
                    val itemsCount = holder.item.itemsCount
                    setCartCount(textCount, itemsCount)
                    textStart.text = holder.context.getString(CarPlateNumber.valvabexStartText)
                    // The button can be clicked only in Success and Error; Idle and Loading leave
                    // it unclickable, although the safe click listener is still attached.
                    when (val calculationState = holder.item.calculationState) {
                        is CalculationState.CalculationIdle -> {
                            cartButton.isClickable = false
                            textEnd.text = null
                            textEndShimmer.a()
                            cartButtonLoadingStub.w()
                            cartButtonLoadingStub.isVisible = true
                        }
                        is CalculationState.CalculationLoading -> {
                            cartButton.isClickable = false
                            // A loading state that carries a previous calculation shows that old
                            // price and passes 4 to W on nextArrow where Success and Error pass 0;
                            // its shimmer gets d(true) where every other branch calls a(). Without
                            // a previous calculation it renders exactly like Idle.
                            calculationState.previousCalculation?.let {
                                textEnd.text = it.fullCartPrice
                                    .toPriceDecimal(holder.context)
                                textEndShimmer.d(true)
                                cartButtonLoadingStub.k()
                                cartButtonLoadingStub.isGone = true
                                f_2
                                    .d0(nextArrow)
                                    .W(4)
                                    .K(250)
                                    .Q()
                            } ?: run {
                                textEnd.text = null
                                textEndShimmer.a()
                                cartButtonLoadingStub.w()
                                cartButtonLoadingStub.isVisible = true
                            }
                        }
                        is CalculationState.CalculationSuccess -> {
                            cartButton.isClickable = true
                            textEnd.text = calculationState.calculation.fullCartPrice
                                .toPriceDecimal(holder.context)
                            textEndShimmer.a()
                            cartButtonLoadingStub.k()
                            cartButtonLoadingStub.isGone = true
                            f_2
                                .d0(nextArrow)
                                .W(0)
                                .K(250)
                                .Q()
                        }
                        is CalculationState.CalculationError -> {
                            cartButton.isClickable = true
                            // On error, the price slot shows the default cart text, and the button
                            // stays clickable.
                            textEnd.text = holder.context.getString(CarPlateNumber.defaultCartText)
                            textEndShimmer.a()
                            cartButtonLoadingStub.k()
                            cartButtonLoadingStub.isGone = true
                            f_2
                                .d0(nextArrow)
                                .W(0)
                                .K(250)
                                .Q()
                        }
                    }
                }
                holder.onRecycled {
                    // Besides the shared cleanup, recycling makes the same k() and a() calls as
                    // the Success branch, so a reused holder starts from those calls until its
                    // next bind sets the state again.
                    p_2.p(holder.itemView)
                    cartButton.setOnClickListener(null)
                    cartButtonLoadingStub.k()
                    textEndShimmer.a()
                }
            },
            getLayoutInflater = { parent, layoutId ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        )
}
