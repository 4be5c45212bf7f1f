/*
 * Shows a price level from 1 to 3 by tinting three icons. The first `level` icons get the
 * indicator color and the rest get the default color. Both colors come from either the highlighted
 * pair or the normal pair of resources, chosen on every call.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calleria.layoutInflaterOf
import databinding.AveragePriceIndicatorBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.DrawableRes
import kotlin.properties.Delegates

class AveragePriceIndicatorView @JvmOverloads constructor(
	ctx: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {
	
	private val binding = AveragePriceIndicatorBinding.inflate(layoutInflaterOf(), this)
	
	/**
	 * Both colors are set at the start of each applyLevel call. Delegates.notNull throws if either
	 * is read before the first call.
	 */
	private var indicatorColor: Int by Delegates.notNull()
	private var defaultColor: Int by Delegates.notNull()
	
	fun applyLevel(level: Int, highlighted: Boolean = false) {
		indicatorColor = context.getColor(
			if (highlighted) ColorAndDrawableIds.priceIndicatorHighlighted else ColorAndDrawableIds.priceIndicator
		)
		defaultColor = context.getColor(
			if (highlighted) ColorAndDrawableIds.priceIndicatorDefaultHighlighted else ColorAndDrawableIds.priceIndicatorDefault
		)
		
		// A level outside 1..3, such as 0 or 4, matches no branch, so each icon keeps the tint
		// from the previous call.
		when (level) {
			1 -> {
				binding.price1.setColorFilter(indicatorColor)
				binding.price2.setColorFilter(defaultColor)
				binding.price3.setColorFilter(defaultColor)
			}
			
			2 -> {
				binding.price1.setColorFilter(indicatorColor)
				binding.price2.setColorFilter(indicatorColor)
				binding.price3.setColorFilter(defaultColor)
			}
			
			3 -> {
				binding.price1.setColorFilter(indicatorColor)
				binding.price2.setColorFilter(indicatorColor)
				binding.price3.setColorFilter(indicatorColor)
			}
		}
	}
	
	/**
	 * Only the drawables are reset here; the color filters set by applyLevel stay in place.
	 */
	fun resetIcons() {
		binding.price1.setImageResource(DrawableRes.priceIndicatorIcon)
		binding.price2.setImageResource(DrawableRes.priceIndicatorIcon)
		binding.price3.setImageResource(DrawableRes.priceIndicatorIcon)
	}
}
