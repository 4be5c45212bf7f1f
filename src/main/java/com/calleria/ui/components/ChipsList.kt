/*
 * Lays out SubcategoryChip labels as chips referenced by a ConstraintLayout Flow, limited to about
 * two rows until the user expands the list. setChips resets state, removes old chip views and
 * calls layoutChips. layoutChips measures each chip, adds it as a child and collects its id into
 * flow.referencedIds. When not every item fits, a "more" chip is appended; tapping it sets
 * `expanded` and runs the layout again with every item. In RTL the container and each chip are
 * given rotationY 180, so the chips are mirrored as a group while each chip's own content is
 * flipped back.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.utils.inflateView
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import app.base.viewmodel.StringIds

class ChipsList @JvmOverloads constructor(
	ctx: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
	
	private val flow: Flow
	
	private val screenWidth = ctx.resources.displayMetrics.widthPixels
	
	init {
		val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		inflater.inflate(LayoutRes.chipsList, this)
		flow = findViewById(ResourceIds.flow)
	}
	
	private fun removeChipViews() {
		// The first child, from the inflated layout, is kept; only the chips added by layoutChips
		// are removed.
		if (this.childCount > 1) {
			this.removeViews(1, this.childCount - 1)
		}
	}
	
	private fun createMoreChip(text: String?): TextView {
		// A null text falls back to the generic "more" string.
		val textStr = text ?: this@ChipsList.context.getString(StringIds.chipsMore)
		return createChip(textStr).apply {
			val iconRes = DrawableRes.chipMoreIcon
			// setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so the icon
			// goes on the left in RTL and on the right in LTR.
			if (isRtl()) {
				setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
			} else {
				setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
			}
			layoutDirection = if (isRtl()) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
		}
	}
	
	private fun createChip(text: String): TextView {
		val view = inflateView(LayoutRes.chipItem, attachToRoot = false) as CheckedTextView
		view.id = View.generateViewId()
		view.text = text
		view.isChecked = true
		return view
	}
	
	override fun isRtl(): Boolean {
		return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
	}
	
	private var items: List<SubcategoryChip> = emptyList()
	
	private var expanded = false
	
	private fun layoutChips(
		onItemClick: ((SubcategoryChip) -> Unit)?,
		viewAllNameResolver: ((Int) -> String)?,
	) {
		// Ids are collected in the order the chips are added, and the Flow arranges the chips in
		// that order.
		val chipIds = mutableListOf<Int>()
		
		// Reads paddingEnd in pixels, matching the pixel widths below.
		val paddingStartPx = paddingEnd.toFloat()
		
		// Current row, its used width and the width available per row
		var currentRow = 1
		var currentRowWidth = 0.0
		// For example, a 1080px screen with 16px padding gives 1080 - 64 - 60 = 956px per row.
		val maxWidth = screenWidth - 4 * paddingStartPx - 60
		
		// Placeholder 'More' chip
		val tempMoreChip = createMoreChip(null).apply {
			// Measured with UNSPECIFIED to get its natural width. That width is reserved on row
			// two, even when the final "more" chip gets different text from the resolver.
			measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
		}
		val tempMoreChipWidth = tempMoreChip.measuredWidth.toFloat()
		
		// Layout chips
		var numItemsDisplayed = 0
		for (i in items.indices) {
			val textView = createChip(items[i].text).apply {
				if (isRtl()) rotationY = 180f
				measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
			}
			// Each chip costs its measured width plus twice the padding, e.g. 100 + 32 = 132px.
			val totalWidth = 2 * paddingStartPx + textView.measuredWidth
			if (!expanded) {
				// A chip that would reach maxWidth on row one moves the count to row two. Once
				// expanded, these checks are skipped and every item is added.
				if (currentRow < 2 && currentRowWidth + totalWidth >= maxWidth) {
					currentRow++
					currentRowWidth = 0.0
				}
				// On row two, the loop stops when the chip plus the reserved "more" width would
				// reach maxWidth, e.g. 700 + 200 + 80 = 980 ≥ 956.
				if (currentRow == 2 && (currentRowWidth + totalWidth + tempMoreChipWidth) >= maxWidth) {
					break
				}
			}
			textView.setOnClickListener { onItemClick?.invoke(items[i]) }
			addView(textView)
			chipIds += textView.id
			currentRowWidth += totalWidth
			numItemsDisplayed++
		}
		
		// Show [-N more] chip if not all items fit
		if (numItemsDisplayed < items.size) {
			// The resolver gets the number of hidden items, e.g. 10 items with 7 shown gives 3.
			// Without a resolver, the already measured placeholder chip is reused.
			val moreChip = if (viewAllNameResolver != null) {
				createMoreChip(viewAllNameResolver.invoke(items.size - numItemsDisplayed))
			} else tempMoreChip
			
			if (isRtl()) {
				moreChip.rotationY = 180f
			}
			
			// Expanding skips the width checks on the next pass, so every item is shown and no
			// "more" chip is added again.
			moreChip.setOnClickListener {
				expanded = true
				removeChipViews()
				layoutChips(onItemClick, viewAllNameResolver)
			}
			
			addView(moreChip)
			chipIds += moreChip.id
		}
		
		// Add chip views to flow
		flow.referencedIds = chipIds.toIntArray()
	}
	
	fun setChips(
		chipsList: List<SubcategoryChip>,
		onItemClick: ((SubcategoryChip) -> Unit)?,
		viewAllNameResolver: ((Int) -> String)?,
	) {
		// A new list always starts collapsed, even if the previous one was expanded.
		expanded = false
		items = chipsList
		
		if (isRtl()) rotationY = 180f
		
		removeChipViews()
		layoutChips(onItemClick, viewAllNameResolver)
	}
}
