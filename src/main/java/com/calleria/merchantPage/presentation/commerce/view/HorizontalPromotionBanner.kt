/*
 * Shows a horizontally snapping banner list that advances by itself. Setup in init reads the item
 * layout attribute, inflates the RecyclerView, attaches the adapter and a PagerSnapHelper, and
 * starts a main-thread Handler loop that moves one position every 3000 ms. Touches, window attach
 * and detach, and the observed lifecycle's pause and resume all stop or restart that loop through
 * the same handler. bindData supplies the banners and the count, which the auto-scroll wrap and
 * the centering both depend on.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import android.view.LayoutInflater
import com.calleria.core.merchant.entity.Menu
import com.calleria.ui.components.SpeedyLinearLayoutManager
import com.calleria.ui.components.DotIndicatorDecoration
import resources.ActionIds
import resources.LayoutIds
import resources.MerchantDetails

/**
 * Promotion BannerView with support for infinite scroll
 */
class HorizontalPromotionBanner @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DefaultLifecycleObserver {

    private var adapter: PromotionBannerAdapter? = null
    lateinit var recyclerView: RecyclerView
    private var snapHelper: SnapHelper? = null
    /**
     * Set by bindData. While it is zero, setCurrentVirtualPosition and centerMiddleItem do
     * nothing.
     */
    private var promotionBannerCount = 0
    private var promotionBannerClickListener: OnItemClickListener? = null
    /**
     * When true, wrapping back to position 0 jumps there instantly instead of smooth-scrolling.
     */
    private var jumpToFirstPosition = false
    private val scrollSpeedMillis = 3000
    /**
     * Every auto-scroll runnable is posted here, so removeCallbacksAndMessages(null) cancels all
     * pending ticks at once.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var autoScrollEnabled = true
    private var resId: Int = -1
    /**
     * The last requested position, or -1 after an out-of-range request.
     */
    private var currentVirtualPosition: Int = -1

    /**
     * The order matters: resId must be read before the adapter is built, and recyclerView must be
     * inflated before initAdapter touches it.
     */
    init {
        readAttributes()
        initRecyclerView()
        initAdapter()
        startAutoScroll()
    }

    private fun readAttributes() {
        context.theme.obtainStyledAttributes(
            attrs,
            MerchantDetails.horizontalPromotionBanner,
            0, 0
        ).apply {
            try {
                // Falls back to the default banner item layout when the attribute is absent.
                resId = getResourceId(MerchantDetails.horizontalPromotionBannerItemLayout, LayoutIds.promotionBannerItem)
            } finally {
                // Recycling in finally releases the TypedArray even if the lookup throws.
                recycle()
            }
        }
    }

    private fun initRecyclerView() {
        val layout = LayoutInflater.from(context).inflate(LayoutIds.horizontalPromotionBanner, this)
        recyclerView = layout.findViewById(ActionIds.promotionBannerRecyclerView)
        recyclerView.layoutManager =
            SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
    }

    private fun initAdapter() {
        adapter = PromotionBannerAdapter(context, resId)
        snapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, so it is cleared first.
        recyclerView.onFlingListener = null
        snapHelper?.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    private fun startAutoScroll() {
        // Clears pending ticks first, so repeated starts never run more than one loop.
        handler.removeCallbacksAndMessages(null)
        val autoScrollRunnable = object : Runnable {
            override fun run() {
                // Wraps from the last index to 0 and otherwise advances by one. With 3 banners,
                // snapped at 2 goes to 0, and snapped at 1 goes to 2.
                if (getCurrentVirtualPosition() == promotionBannerCount - 1) {
                    setCurrentVirtualPosition(0)
                } else {
                    setCurrentVirtualPosition(getCurrentVirtualPosition() + 1)
                }
                // Reposts itself, so the loop continues until the handler's callbacks are removed.
                handler.postDelayed(this, scrollSpeedMillis.toLong())
            }
        }
        handler.postDelayed(autoScrollRunnable, scrollSpeedMillis.toLong())
    }

    private fun centerFirstItemWhenReady() {
        recyclerView.post { centerMiddleItem() } // move it to the center after this tick of the event loop is complete.
    }

    private fun centerMiddleItem() {
        if (promotionBannerCount == 0) {
            return
        }
        // Picks a position near Int.MAX_VALUE / 2 that is a multiple of the count. With 4 banners,
        // 1073741823 % 4 = 3, which gives 1073741820.
        val middlePosition = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % promotionBannerCount)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val view = layoutManager.getChildAt(0) ?: return
        val viewWidth = view.width
        val recyclerViewWidth = recyclerView.width
        // Offset that centers the first child. A 1080 px list with an 800 px child gives 540 − 400
        // = 140.
        val centeredX: Int = recyclerViewWidth / 2 - viewWidth / 2
        layoutManager.scrollToPositionWithOffset(middlePosition, centeredX)
    }

    private fun pauseAutoScroll() {
        // Acts only while auto-scroll is enabled.
        if (autoScrollEnabled) handler.removeCallbacksAndMessages(null)
    }

    private fun resumeAutoScroll() {
        if (autoScrollEnabled) startAutoScroll()
    }

    private fun setAutoPlay(enabled: Boolean) {
        autoScrollEnabled = enabled
        if (enabled) startAutoScroll()
    }

    /**
     * A finger down stops ticking, and lifting or cancelling restarts it with a full 3000 ms
     * delay. The event is always passed to super, so children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resumeAutoScroll()
            MotionEvent.ACTION_DOWN -> pauseAutoScroll()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentVirtualPosition(): Int {
        // Adapter position of the view the snap helper would settle on, or -1 when there is none.
        snapHelper?.findSnapView(recyclerView.layoutManager)?.let {
            val position = recyclerView.layoutManager?.getPosition(it) ?: -1
            return position
        }
        return -1
    }

    fun getItemClickListener() = promotionBannerClickListener

    fun getLayoutManager() = recyclerView.layoutManager

    /**
     * Registers the view so that onResume and onPause drive the auto-scroll.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAutoScroll()
    }

    fun bindData(data: List<Menu>, centerFirstItem: Boolean, decoration: Boolean) {
        // Returns without updating the count if no adapter exists.
        adapter?.setData(data) ?: return
        promotionBannerCount = data.size

        // With zero or one banner, there is no centering and no dot indicator.
        if (data.size > 1) {
            if (centerFirstItem) centerFirstItemWhenReady()
            // Adds the indicator only when no decoration exists yet, so repeated binds do not
            // stack indicators.
            if (decoration && recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(DotIndicatorDecoration(context))
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resumes only when attached. Otherwise onAttachedToWindow resumes it later.
        if (isAttachedToWindow) resumeAutoScroll()
    }

    override fun onPause(owner: LifecycleOwner) = pauseAutoScroll()

    /**
     * scroll to currentVirtualPosition passed by the caller
     */
    fun setCurrentVirtualPosition(position: Int) {
        currentVirtualPosition = position
        // out-of-range positions are stored as -1 and not scrolled to
        if ((currentVirtualPosition >= Int.MAX_VALUE) || currentVirtualPosition < 0)
            currentVirtualPosition = -1
        if (currentVirtualPosition == -1 || promotionBannerCount == 0) return
        // Position 0 with the jump flag set scrolls instantly. Any other accepted position
        // smooth-scrolls.
        if (position == 0 && jumpToFirstPosition) recyclerView.scrollToPosition(position)
        else if (position > 0 || !jumpToFirstPosition) recyclerView.smoothScrollToPosition(currentVirtualPosition)
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        this.promotionBannerClickListener = listener
        // Also passed to the adapter so that item taps reach it. getItemClickListener returns the
        // stored copy.
        adapter?.setOnItemClickListener(listener)
    }

    fun setJumpToFirstPosition(jumpToFirstPosition: Boolean) {
        this.jumpToFirstPosition = jumpToFirstPosition
    }
}
