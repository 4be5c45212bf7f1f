/*
 * Shows a horizontally paging banner carousel that can advance on its own. Setup wires a
 * RecyclerView to a faster-scrolling layout manager, a PagerSnapHelper and a CarouselAdapter.
 * setData fills the adapter and records itemCount, which the timer uses to wrap around. Auto-play
 * is a Runnable on a main-looper Handler that posts itself again every 2800 ms after start() sets
 * autoPlay. A touch down, detaching from the window or a lifecycle stop cancels it, while
 * attaching or a lifecycle start re-arms it only when autoPlay is already true.
 */
package com.calleria.ui.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.carousel.BannerItem
import app.carousel.CarouselAdapter
import app.carousel.ItemClickListener
import com.calleria.removeItemDecorationsOfType

class ScrollableBanners @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), DefaultLifecycleObserver {

    private var autoPlay = false
    private var listView: View? = null
    private var itemCount = 0

    private val autoPlayInterval = 2800
    private lateinit var recyclerView: RecyclerView
    private var snapHelper: SnapHelper? = null
    private var adapter: CarouselAdapter? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The getter ignores the stored field and reports the adapter position of the view the snap
     * helper currently centres, or NO_POSITION when nothing is snapped. The setter turns negative
     * values into NO_POSITION and smooth-scrolls only to a valid position, and only when items
     * exist.
     */
    var currentVirtualPosition = RecyclerView.NO_POSITION
        get() {
            val layoutManager = recyclerView.layoutManager
            val centerView = snapHelper?.findSnapView(layoutManager)
            return if (centerView != null && layoutManager != null)
                layoutManager.getPosition(centerView)
            else
                RecyclerView.NO_POSITION
        }
        set(value) {
            field = if (value >= Int.MAX_VALUE || value < 0) RecyclerView.NO_POSITION else value
            if (field != RecyclerView.NO_POSITION && itemCount != 0) {
                recyclerView.smoothScrollToPosition(field)
            }
        }

    init {
        inflateLayout()
        setupRecyclerView()
    }

    /**
     * The fling listener is cleared first because SnapHelper.attachToRecyclerView throws if the
     * RecyclerView already has one.
     */
    private fun setupRecyclerView() {
        adapter = CarouselAdapter(context)
        snapHelper = PagerSnapHelper()
        recyclerView.onFlingListener = null
        snapHelper?.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    /**
     * Pending posts are removed first so only one chain runs. Each tick wraps from the last index
     * to 0 and otherwise steps one ahead. With 3 items, a snap at 2 goes to 0 and a snap at 1 goes
     * to 2. An unsnapped list reads NO_POSITION (-1) and increments to 0.
     */
    private fun scheduleAutoPlay() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (currentVirtualPosition == itemCount - 1) {
                    currentVirtualPosition = 0
                } else {
                    currentVirtualPosition++
                }
                handler.postDelayed(this, autoPlayInterval.toLong())
            }
        }, autoPlayInterval.toLong())
    }

    private fun inflateLayout() {
        listView = LayoutInflater.from(context).inflate(LayoutRes.scrollableBanners, this)
        recyclerView = listView!!.findViewById(ResourceIds.bannersRecyclerView)
        recyclerView.layoutManager = SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
    }

    private fun stopAutoPlay() {
        if (autoPlay) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun startAutoPlayIfEnabled() {
        if (autoPlay) {
            scheduleAutoPlay()
        }
    }

    private fun setAutoPlay(enabled: Boolean) {
        this.autoPlay = enabled
        if (enabled) {
            scheduleAutoPlay()
        }
    }

    /**
     * Pausing on ACTION_DOWN lets the user swipe freely; the timer stays off until a later attach,
     * lifecycle start or start() call.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    var clickListener: ItemClickListener? = null
        set(value) {
            field = value
            adapter?.setItemClickListener(value)
        }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlayIfEnabled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isAttachedToWindow) startAutoPlayIfEnabled()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopAutoPlay()
    }

    /**
     * Existing dot decorations are removed before one is re-added for two or more items, so
     * repeated calls never stack indicators.
     */
    fun setData(data: List<BannerItem>) {
        recyclerView.removeItemDecorationsOfType(DotIndicatorDecoration::class.java)
        if (data.size > 1) {
            recyclerView.addItemDecoration(DotIndicatorDecoration(context))
        }
        adapter?.run {
            setItems(data)
            this@ScrollableBanners.itemCount = data.size
        }
    }

    fun start() {
        setAutoPlay(true)
    }

}
