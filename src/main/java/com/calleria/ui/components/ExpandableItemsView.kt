/*
 * Lays item views out in a column and animates them between two states. In the state called
 * expanded, items after the first are pulled up behind it, shrunk and faded, and only the first
 * expandedCount of them stay visible. In the collapsed state every item is full size below the
 * previous one. setViews builds children from ViewFactory objects and applies the current state at
 * once, while expand and collapse animate each child except the first. Both paths end in
 * notifyCollapseChanged, which stores the flag that item clicks read.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.calleria.utils.dpToPx
import kotlin.math.pow

class ExpandableItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Starts true, so views from setViews begin stacked until collapse runs.
     */
    private var expanded: Boolean = true
    private var collapseListener: ((expand: Boolean, byLayout: Boolean) -> Unit)? = null
    private var itemClickListener: ((viewItem: ViewFactory) -> Unit)? = null
    /**
     * With a value of 1, only the item at index 1 peeks out; later items get scale and alpha 0.
     */
    private var expandedCount = 1
    private var itemSpacing = 10f.dpToPx()

    /**
     * The factor used to shrink down every successive item view
     */
    private var scaleFactor = 0.874f

    /**
     * The factor used to alpha adjust down every successive item view
     */
    private var alphaFactor = 0.64f

    fun expand(duration: Long = 300) {
        // With at most one child, nothing moves and the listener is not called.
        if (childCount <= 1) return
        children.forEachIndexed { index, child ->
            if (index == 0) return@forEachIndexed
            val itemTransform = getItemTransform(true, index)
            animateItem(child, itemTransform, duration)
        }
        notifyCollapseChanged(true, false)
    }

    fun collapse(duration: Long = 300) {
        if (childCount <= 1) return
        children.forEachIndexed { index, child ->
            if (index == 0) return@forEachIndexed
            val itemTransform = getItemTransform(false, index)
            animateItem(child, itemTransform, duration)
        }
        notifyCollapseChanged(false, false)
    }

    fun setOnCollapseListener(listener: (expand: Boolean, byLayout: Boolean) -> Unit) {
        collapseListener = listener
    }

    fun setOnItemClickListener(listener: (viewItem: ViewFactory) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * Each view is constrained before it is added, so the previous item is already the child at
     * index - 1.
     */
    fun setViews(views: List<ViewFactory>) {
        removeAllViews()
        views.forEachIndexed { index, item ->
            val view = item.createItem(index, views.size)
            if (index == 0) {
                item.recycle(view)
            } else {
                applyCollapsedState(view, index)
            }
            addView(view)
        }
        notifyCollapseChanged(expanded, true)
    }

    private fun interpolate(start: Float, end: Float, fraction: Float): Float {
        return start + fraction * (end - start)
    }

    private fun getItemTransform(expand: Boolean, index: Int): ItemTransform {
        // This is the measured height of the first child, which is 0 before that child has been
        // measured.
        val childHeight = getChildAt(0).measuredHeight
        val isBehind = index in 1..expandedCount
        // Depth is 1 when collapsed
        val depth = if (expand) if (isBehind) scaleFactor.pow(index) else 0f else 1f
        // Alpha is 1 when collapsed
        val alpha = if (expand) if (isBehind) alphaFactor.pow(index) else 0f else 1f
        // With childHeight 100 px, itemSpacing 30 px and index 1, depth is 0.874, alpha is 0.64
        // and the margin is -100 + 30 + 12.6 / 2 = -63.7. The last term is half the height lost to
        // scaling. Index 2 gets 0, 0 and -100.
        val topMargin = if (expand) {
            if (isBehind) -childHeight + itemSpacing + (childHeight - childHeight * depth) / 2f else -childHeight + 0f
        } else 1f
        return ItemTransform(depth, topMargin, alpha)
    }

    private fun animateItem(
        view: View,
        itemTransform: ItemTransform,
        duration: Long
    ) {
        // Start values are read now, so an expand or collapse called mid-animation continues from
        // the item's current state.
        val layoutParams = view.layoutParams as? MarginLayoutParams
        val topMargin = layoutParams?.topMargin ?: 0
        val scaleX = view.scaleX
        val scaleY = view.scaleY
        val alpha = view.alpha
        val animationView = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val interpolatedTopMargin =
                    interpolate(topMargin.toFloat(), itemTransform.topMargin, interpolatedTime).toInt()
                val interpolatedScaleX =
                    interpolate(scaleX, itemTransform.scale, interpolatedTime)
                val interpolatedScaleY =
                    interpolate(scaleY, itemTransform.scale, interpolatedTime)
                val interpolatedAlpha =
                    interpolate(alpha, itemTransform.alpha, interpolatedTime)
                applyTransform(view, interpolatedAlpha, interpolatedScaleX, interpolatedScaleY, interpolatedTopMargin)
            }
        }
        animationView.duration = duration
        // Overshoot lets the values pass the target briefly before settling.
        animationView.interpolator = OvershootInterpolator(1f)
        view.startAnimation(animationView)
    }

    private fun ViewFactory.createItem(index: Int, allItems: Int): View {
        val view = inflateItem(index, allItems)
        linkConstraints(view, index)
        return view
    }

    private fun ViewFactory.inflateItem(index: Int, allItems: Int): View {
        val clickListener: () -> Unit = {
            if (childCount > 1 && expanded) {
                collapse()
            } else {
                itemClickListener?.invoke(this)
            }
        }
        return createView(this@ExpandableItemsView, this, index, allItems, clickListener).also {
            // Later items get a lower Z, so the first item draws on top of the stack.
            ViewCompat.setTranslationZ(it, -index.toFloat())
        }
    }

    private fun notifyCollapseChanged(expanded: Boolean, byLayout: Boolean) {
        this.expanded = expanded
        collapseListener?.invoke(expanded, byLayout)
    }

    private fun applyCollapsedState(view: View, index: Int) {
        val itemTransform = getItemTransform(expanded, index)
        applyTransform(view, itemTransform.alpha, itemTransform.scale, itemTransform.scale, itemTransform.topMargin.toInt())
    }

    private fun applyTransform(view: View, alpha: Float, scaleX: Float, scaleY: Float, topMargin: Int) {
        view.alpha = alpha
        view.scaleY = scaleY
        view.scaleX = scaleX
        // Unchecked cast: params that are not margin params throw here.
        val layoutParams = view.layoutParams as MarginLayoutParams
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }

    private fun linkConstraints(view: View, index: Int) {
        // Expects ConstraintLayout params. Start and end constraints are cleared, and each item
        // after the first hangs from the previous child's bottom by its id.
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.startToStart = LayoutParams.UNSET
        layoutParams.endToEnd = LayoutParams.UNSET
        if (index == 0) {
            layoutParams.topToTop = LayoutParams.UNSET
        } else {
            val prev = getChildAt(index - 1)
            layoutParams.topToBottom = prev.id
        }
        view.layoutParams = layoutParams
    }

    private class ItemTransform(val scale: Float, val topMargin: Float, val alpha: Float)

    companion object
}
