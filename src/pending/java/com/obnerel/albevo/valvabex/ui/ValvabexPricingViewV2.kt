/*
 * A ConstraintLayout that shows a pricing summary: a list of price rows, a total price area and
 * voucher buttons. updateState switches the view between a loading form and a loaded form. The
 * loading form turns the shimmers on and hides the total and both buttons. The loaded form shows
 * the total, the discount and one of the two voucher buttons. Both forms replace the adapter's
 * whole list. The list mixes MenuSection items, which toggle four line groups, and
 * DataStateWrapper items, which fill a price breakdown row. Button states and the click listener
 * are set from outside through separate setters.
 */
package com.obnerel.albevo.valvabex.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calleria.NumberFormatUtil
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerActive
import com.calleria.setShimmerVisible
import com.calleria.setTextOrHide
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherButtonState
import com.albevo.voucher.data.entity.ValvabexVoucherMode
import app.ui.binding3.DetailRowBinding
import app.ui.binding3.SeparatorBinding
import app.ui.binding3.VoucherListLoadingBinding
import decoration.ListDividerDecoration
import app.deliveryfee.list.DataStateWrapper
import pricing.MenuSection
import res.Category
import res.Dimens
import res.Drawables

class ValvabexPricingViewV2 @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
	
	/**
	 * The two-argument inflate attaches the inflated views straight to this layout, and every
	 * method below reaches the list, totals, shimmers and buttons through this binding.
	 */
	private val binding = VoucherListLoadingBinding.inflate(layoutInflaterOf(), this)
	/**
	 * The list is typed Any, and each item is bound by the delegate whose item type matches it:
	 * MenuSection or DataStateWrapper.
	 */
	private val adapter = ListDelegationAdapter<List<Any>>(
		loadingDelegate(),
		itemDelegate()
	)
	
	init {
		this@ValvabexPricingViewV2.setBackgroundResource(Drawables.pricingBackground)
		
		binding.voucherList.apply {
			// Rows are separated by a 20dp divider, and no divider is drawn after the last row.
			addItemDecoration(
				ListDividerDecoration(context, 1).apply {
					setSize(20.dpToPxInt)
					setOffset(0)
					setDrawLast(false)
				}
			)
			// The qualifier is required here, because inside apply a bare adapter would resolve to
			// the RecyclerView's own adapter property.
			adapter = this@ValvabexPricingViewV2.adapter
		}
	}
	
	private fun itemDelegate() = adapterDelegateViewBinding<DataStateWrapper, Any, DetailRowBinding>(
		::inflateItemBinding
	) {
		bindItemDelegate(this)
	}
	
	private fun loadingDelegate() = adapterDelegateViewBinding<MenuSection, Any, SeparatorBinding>(
		::inflateLoadingBinding
	) {
		bindLoadingDelegate(this)
	}
	
	private fun bindItemDelegate(adapter: AdapterDelegateViewBindingViewHolder<DataStateWrapper, DetailRowBinding>) {
		// The bind block runs every time a row is bound or rebound, so it reads the current item
		// on each call and has to set every view it touches.
		adapter.bind {
			val binding = adapter.binding
			val summary = adapter.item.data
			
			binding.merchantGroup.isGone = !adapter.item.enabled
			
			// A disabled row only hides merchantGroup and leaves its old text in place, which is
			// harmless because the group is gone.
			if (adapter.item.enabled) {
				binding.extraValue.text = summary.merchantName
				binding.extraLabel.text = NumberFormatUtil.formatPriceDecimal(
					summary.totalPricingLine.regularPrice,
					adapter.context
				)
			}
			
			binding.footerValue.text = adapter.getString(
				Category.itemsCount,
				summary.itemCount
			)
			
			val cartPricing = summary.cartPricingLine
			binding.hintLabel.text = NumberFormatUtil.formatPriceDecimal(
				cartPricing.regularPrice,
				adapter.context
			)
			// The promo price is shown struck through next to the regular price, and the view is
			// hidden when the promo price is null.
			binding.itemsOldPrice.setStrikethroughPrice(cartPricing.promoPrice)
			
			val extraPricing = summary.extraPricingLine
			// The delivery and discount groups are hidden whenever their pricing line is null, so
			// a recycled row never shows values from an earlier item.
			binding.deliveryGroup.isGone = extraPricing == null
			if (extraPricing != null) {
				binding.subLabel.text = NumberFormatUtil.formatPriceDecimal(
					extraPricing.regularPrice,
					adapter.context
				)
				binding.deliveryOldPrice.setStrikethroughPrice(extraPricing.promoPrice)
			}
			
			val discountPricing = summary.discountPricingLine
			binding.discountGroup.isGone = discountPricing == null
			if (discountPricing != null) {
				
				val subtitle = summary.subtitle
				// A subtitle "abc" is shown as "ABC" inside the discountWithCode string, while a
				// null or blank subtitle falls back to the plain discount label.
				binding.bodyValue.text = if (!subtitle.isNullOrBlank()) {
					adapter.getString(
						Category.discountWithCode,
						
						subtitle.uppercase()
					)
				} else {
					adapter.getString(Category.discount)
				}
				
				// The amount is negated before formatting, so a discount of 5.0 is passed in as
				// -5.0 and reads as a deduction.
				binding.bodyLabel.text = NumberFormatUtil.formatPriceDecimal(
					-discountPricing.regularPrice,
					adapter.context
				)
			}
			
			
		}
	}
	
	fun setMultivoucherState(state: MultivoucherButtonState) {
		binding.multivoucherButton.render(state)
	}
	
	// Shows the old price struck through, or hides the view when there is none
	private fun TextView.setStrikethroughPrice(value: Double?) {
		setTextOrHide(
			value?.let {
				NumberFormatUtil.formatStrikethroughPrice(it, context)
			}
		)
	}
	
	/**
	 * The whole item list is swapped on every state, which is why a full dataset refresh is used.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun updateState(state: SummaryState) {
		with(binding) {
			when (state) {
				is SummaryState.Items -> {
					totalPriceBeforeDiscount.isGone = true
					totalPrice.isInvisible = true
					totalPriceLabel.isInvisible = true
					totalPriceShimmer.setShimmerVisible(true)
					
					voucherButton.isGone = true
					multivoucherButton.isGone = true
					
					// While loading, the buttons are gone, so the barrier gets the larger
					// spacing_lg margin; the loaded state sets spacing_md instead.
					buttonBarrier.setMargin(resources.getDimensionPixelOffset(Dimens.spacing_lg))
					
					adapter.items = state.items
					adapter.notifyDataSetChanged()
					
					pricingItemsShimmer.setShimmerActive(true)
					totalDiscountView.isGone = true
					
				}
				
				is SummaryState.Loaded -> {
					totalPriceBeforeDiscount.setStrikethroughPrice(state.fee)
					totalPrice.text = NumberFormatUtil.formatPriceDecimal(
						state.amount,
						context
					)
					totalPrice.isVisible = true
					totalPriceLabel.isVisible = true
					totalPriceShimmer.setShimmerVisible(false)
					
					// Exactly one of the two voucher buttons is shown, chosen by the voucher mode.
					when (state.voucherMode) {
						ValvabexVoucherMode.SINGLE -> {
							voucherButton.isVisible = true
							multivoucherButton.isGone = true
						}
						
						ValvabexVoucherMode.MULTIPLE -> {
							voucherButton.isGone = true
							multivoucherButton.isVisible = true
						}
					}
					
					buttonBarrier.setMargin(resources.getDimensionPixelOffset(Dimens.spacing_md))
					
					adapter.items = state.items
					adapter.notifyDataSetChanged()
					
					pricingItemsShimmer.setShimmerActive(false)
					totalDiscountPrice.setTextOrHide(
						state.discount?.let {
							NumberFormatUtil.formatPriceDecimal(
								it,
								context
							)
						}
					)
					// A null discount hides both the discount text and its surrounding view.
					totalDiscountView.isGone = state.discount == null
				}
			}
		}
	}
	
	fun setVoucherState(state: VoucherButtonState) {
		binding.voucherButton.render(state)
	}
	
	/**
	 * Both buttons get the same listener, and the listener receives the clicked view, so callers
	 * can still tell the two apart.
	 */
	fun setOnVoucherButtonClickListener(listener: (View) -> Unit) {
		with(binding) {
			voucherButton.setOnSafeClickListener(listener)
			multivoucherButton.setOnSafeClickListener(listener)
		}
	}
	
	companion object {
		
		private fun inflateItemBinding(
			layoutInflater: LayoutInflater,
			parent: ViewGroup
		): DetailRowBinding {
			return DetailRowBinding.inflate(layoutInflater, parent, false)
		}
		
		private fun inflateLoadingBinding(
			layoutInflater: LayoutInflater,
			parent: ViewGroup
		): SeparatorBinding {
			return SeparatorBinding.inflate(layoutInflater, parent, false)
		}
		
		/**
		 * This binder uses no instance state, which is why it lives in the companion object; each
		 * flag hides its line group when false.
		 */
		private fun bindLoadingDelegate(adapter: AdapterDelegateViewBindingViewHolder<MenuSection, SeparatorBinding>) {
			adapter.bind {
				val binding = adapter.binding
				val section = adapter.item
				
				binding.line1Group.isGone = section.showLine1.not()
				binding.line2Group.isGone = section.showLine2.not()
				binding.line3Group.isGone = section.showLine3.not()
				binding.line4Group.isGone = section.showLine4.not()
			}
		}
	}
}
