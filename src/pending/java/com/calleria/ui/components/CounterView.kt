/*
 * A PriceCounterView variant that uses menuData.position as the item count. The add and minus
 * click handlers change position only under the stated checks, then call performHaptic and
 * updateCount. updateCount switches between containerAdd and containerCounter and shows
 * counterLayout when stock is zero or less, which hides both containers. Regular price binding
 * shows plusIcon and hides minusIcon; prime price binding does the reverse.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cart.isWithinMaxQuantity
import com.calleria.store.cart.MenuData
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds

class CounterView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : PriceCounterView(LayoutRes.counterView, context, attrs, defStyleAttr) {
	
	private val plusIcon: ImageView = root.findViewById(ResourceIds.plusIcon)
	private val minusIcon: ImageView = root.findViewById(ResourceIds.minusIcon)
	private val countText: TextView = root.findViewById(ResourceIds.countText)
	private val counterLayout: ConstraintLayout = root.findViewById(ResourceIds.counterLayout)
	
	override fun bindRegularPrice(menuData: MenuData) {
		super.bindRegularPrice(menuData)
		minusIcon.visibility = View.GONE
		plusIcon.visibility = View.VISIBLE
	}
	
	/**
	 * position is raised only when isWithinMaxQuantity holds and currentGridViewHasCount is false.
	 * The listener is invoked either way.
	 */
	override fun bindItemClick(menuData: MenuData, itemClickedListener: (MenuData) -> Unit) {
		containerAdd?.setOnClickListener { view ->
			if (
				menuData.isWithinMaxQuantity(menuData.position) &&
				currentGridViewHasCount(menuData).not()
			) {
				menuData.position = menuData.position.plus(1)
			}
			
			itemClickedListener.invoke(menuData)
			performHaptic()
			updateCount(menuData)
		}
	}
	
	override fun bindMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
		btnMinus.setOnClickListener { view ->
			if (menuData.position == 0) return@setOnClickListener
			// The listener is asked about the lowered value and position drops only if it returns
			// true, e.g. 2 becomes 1. At 0 the handler returns before haptic feedback.
			if (minusBtnListener.invoke(menuData, menuData.position - 1)) {
				menuData.position = menuData.position - 1
			}
			
			performHaptic()
			updateCount(menuData)
		}
	}
	
	override fun updateCount(menuData: MenuData) {
		super.updateCount(menuData)
		val isCounted = currentGridViewHasCount(menuData)
		// The containers are toggled only when currentGridViewHasCount is true. Position 0 shows
		// containerAdd; any higher value shows containerCounter.
		if (isCounted) {
			val hasCount = menuData.position > 0
			containerAdd?.visibility = if (hasCount) View.GONE else View.VISIBLE
			containerCounter?.visibility = if (hasCount) View.VISIBLE else View.GONE
		}
		
		// A null stockCount leaves counterLayout's visibility unchanged. A stock of 0 or less
		// makes it visible.
		menuData.stockCount?.toInt()?.let { stockCount ->
			val isOutOfStock: Boolean = stockCount <= 0
			counterLayout.visibility = if (isOutOfStock) View.VISIBLE else View.GONE
		}
		
		// This check runs last, so a visible counterLayout overrides the container visibility set
		// above.
		if (counterLayout.visibility == View.VISIBLE) {
			containerAdd?.visibility = View.GONE
			containerCounter?.visibility = View.GONE
		}
	}
	
	override fun onAdd(menuData: MenuData, addBtnListener: (MenuData, Int) -> Boolean) {
		// Unlike bindItemClick, the listener is asked first with position + 1, and the increment
		// also needs the same quantity and grid checks to pass.
		if (addBtnListener.invoke(menuData, menuData.position + 1)) {
			if (menuData.isWithinMaxQuantity(menuData.position) && currentGridViewHasCount(menuData).not()) {
				menuData.position = menuData.position.plus(1)
			}
		}
		
		performHaptic()
		updateCount(menuData)
	}
	
	override fun applyPrimeStyle() {
		// The base style is applied first, then this view's text and icon colors are set on top of
		// it.
		super.applyPrimeStyle()
		countText.setTextColor(primeTextColor)
		plusIcon.imageTintList = primeIconColorTintList
		minusIcon.imageTintList = primeIconColorTintList
	}
	
	override fun bindPrimePrice(menuData: MenuData) {
		super.bindPrimePrice(menuData)
		minusIcon.visibility = View.VISIBLE
		plusIcon.visibility = View.GONE
	}
}
