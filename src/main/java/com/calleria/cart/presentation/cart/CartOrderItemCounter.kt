package com.calleria.cart.presentation.cart

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.calleria.utils.setOnSafeClickListener

/**
 * The quantity control of a cart row: minus, count and plus. Removing the last piece does not
 * remove it at once: the row waits delayOnDeleteFromCartMillis with an undo offer, then reports
 * the removal as finished; undo within the delay cancels it.
 */
class CartOrderItemCounter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val container = LinearLayout(context)
    private val minusView = TextView(context).apply { text = "-"; gravity = Gravity.CENTER }
    private val countView = TextView(context).apply { gravity = Gravity.CENTER }
    private val plusView = TextView(context).apply { text = "+"; gravity = Gravity.CENTER }
    private val undoView = TextView(context).apply { gravity = Gravity.CENTER; isVisible = false }

    private var onAddClicked: (() -> Unit)? = null
    private var onDeleteClicked: ((Boolean) -> Unit)? = null
    private var onRemoveCancelled: ((Boolean) -> Unit)? = null
    private var onRemoveFinished: (() -> Unit)? = null
    private var deleteDelayMillis = 0
    private var pendingRemoval: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    var count: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        container.addView(minusView)
        container.addView(countView)
        container.addView(plusView)
        addView(container)
        addView(undoView)
        plusView.setOnSafeClickListener { onAddClicked?.invoke() }
        minusView.setOnSafeClickListener { onMinus() }
        undoView.setOnSafeClickListener { cancelRemoval() }
    }

    fun setCount(count: Int) {
        this.count = count
        countView.text = count.toString()
    }

    fun setOnAddClicked(listener: () -> Unit) {
        onAddClicked = listener
    }

    /** Called with true when the last piece starts its undo delay; a minus on one of several pieces is a finished removal at once. */
    fun setOnDeleteClicked(listener: (Boolean) -> Unit) {
        onDeleteClicked = listener
    }

    /** Called with true when the undo offer is taken: the piece goes back to the cart. */
    fun setOnRemoveCancelled(listener: (Boolean) -> Unit) {
        onRemoveCancelled = listener
    }

    fun setOnRemoveFinished(listener: () -> Unit) {
        onRemoveFinished = listener
    }

    fun setDelayOnDeleteFromCartMillis(millis: Int) {
        deleteDelayMillis = millis
    }

    fun setIsInStock(isInStock: Boolean) {
        plusView.isEnabled = isInStock
    }

    fun setContainerVisibility(isVisible: Boolean) {
        container.isVisible = isVisible
    }

    fun setUndoText(text: String) {
        undoView.text = text
    }

    fun setAddButtonAlpha(alpha: Float) {
        plusView.alpha = alpha
    }

    private fun onMinus() {
        if (pendingRemoval != null) return
        if (count > 1) {
            onRemoveFinished?.invoke()
            return
        }
        onDeleteClicked?.invoke(true)
        container.isVisible = false
        undoView.isVisible = true
        val removal = Runnable {
            pendingRemoval = null
            undoView.isVisible = false
            container.isVisible = true
            onRemoveFinished?.invoke()
        }
        pendingRemoval = removal
        handler.postDelayed(removal, deleteDelayMillis.toLong())
    }

    private fun cancelRemoval() {
        val removal = pendingRemoval ?: return
        handler.removeCallbacks(removal)
        pendingRemoval = null
        undoView.isVisible = false
        container.isVisible = true
        onRemoveCancelled?.invoke(true)
    }

    override fun onDetachedFromWindow() {
        // A removal still waiting when the row leaves the screen is carried out, not dropped.
        pendingRemoval?.let { handler.removeCallbacks(it); it.run() }
        super.onDetachedFromWindow()
    }
}
