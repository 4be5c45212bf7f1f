/*
 * Wraps a text view that shows a cashback amount. In init, the XML `size` attribute picks one of
 * three text appearances. Callers fill the text with setPrice for the full decimal form or
 * setShortenedPrice for the compact form, and clear it with reset. The root's click listener is
 * set either by setOnClickAction to run a caller action, or by enableCopyOnClick to show a toast
 * quoting the text currently shown.
 */
package com.calleria.ui.components

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.calleria.NumberFormatUtil
import com.calleria.showCustomToast
import com.calleria.utils.ContextColors
import com.calleria.utils.setOnSafeClickListener
import databinding.CashbackTextViewBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StringIds
import app.base.viewmodel.StyleableRes

class CashbackTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
	
	private val binding: CashbackTextViewBinding = CashbackTextViewBinding.inflate(LayoutInflater.from(context), this, true)
	
	init {
		layoutTransition = LayoutTransition()
		
		context.obtainStyledAttributes(attrs, StyleableRes.CashbackTextView).apply {
			// The attribute value indexes Size.entries in declaration order: 0 (also the default
			// when unset) is SMALL, 1 is REGULAR and 2 is MEDIUM. Any other value throws when
			// indexing.
			val sizeId = getInt(StyleableRes.CashbackTextView_size, 0)
			val size = Size.entries[sizeId]
			setStyle(size)
			// The TypedArray is recycled only after the size has been read and applied.
			recycle()
		}
	}
	
	private fun setStyle(size: Size) {
		with(binding.root) {
			val style = when (size) {
				Size.SMALL -> ComposeDefaults.cashbackSmall
				Size.REGULAR -> ComposeDefaults.cashbackRegular
				Size.MEDIUM -> ComposeDefaults.cashbackMedium
			}
			
			setTextAppearance(style)
			// The color is set after setTextAppearance so that it wins over any color the
			// appearance sets.
			setTextColor(ContextColors.getColor(this@CashbackTextView.context, ColorAndDrawableIds.cashbackText))
		}
	}

	fun setOnClickAction(action: () -> Unit) {
		binding.root.setOnSafeClickListener { action.invoke() }
	}
	
	fun enableCopyOnClick() {
		binding.root.setOnSafeClickListener { event ->
			val toast = Toast(context)
			// The message embeds the text as it is at click time, so it follows the last setPrice
			// or setShortenedPrice call, and it is empty after reset.
			val text = context.getString(StringIds.cashbackToast, binding.root.text.toString())
			toast.showCustomToast(context, text, iconRes = DrawableRes.cashbackToastIcon)
		}
	}
	
	fun setPrice(price: Double) {
		binding.root.text = NumberFormatUtil.formatPriceDecimal(price, context)
	}

	fun reset() {
		binding.root.text = ""
	}

	fun setShortenedPrice(price: Double) {
		binding.root.text = NumberFormatUtil.formatCompact(price, context)
	}
	
	/**
	 * The order of entries must match the attribute's integer values, because init looks up the
	 * entry by index.
	 */
	private enum class Size { SMALL, REGULAR, MEDIUM }
}
