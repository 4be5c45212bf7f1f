package com.albevo.product_recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.shimmerlist.ShimmerListBinding
import app.view.GridSpacingItemDecoration
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.setTextOrHide
import com.calleria.store.cart.MenuData
import dimens.DimenResources
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ProductRecommendationsList @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	private companion object {
		const val SPAN_COUNT = 3
	}
	
	/**
	 * Inflates into this layout as parent, so the shimmer, title and list become children of this
	 * view.
	 */
	private val binding = ShimmerListBinding.inflate(layoutInflaterOf(), this)
	
	private var adapter: ListDelegationAdapter<List<MenuData>>? = null
	
	init {
		// The decoration and the layout manager must use the same span count, or the spacing would
		// be computed for the wrong column positions.
		binding.list.addItemDecoration(
			GridSpacingItemDecoration(
				spanCount = SPAN_COUNT,
				spacing = binding.list.resources.getDimensionPixelOffset(DimenResources.spacing),
				includeEdge = true
			)
		)
		binding.list.layoutManager = GridLayoutManager(context, SPAN_COUNT)
		// Nested scrolling is off so the grid lets an enclosing scrolling parent scroll instead of
		// scrolling on its own.
		binding.list.isNestedScrollingEnabled = false
		binding.list.setHasFixedSize(false)
	}
	
	/**
	 * Sets up this list
	 * @param initItemsCountFunction A lambda giving the initial item count of a product
	 * @param onItemClick A method callback called when the item itself is clicked
	 * @param onAddItemClick A method callback called when the add item is clicked,
	 * returns a boolean indicating were the click has been consumed.
	 * @param onDeleteItemClick A method callback called when the delete item is clicked,
	 * returns a boolean indicating were the click has been consumed.
	 * @param isCardNew Selects which set of item delegates the list uses
	 */
	@JvmOverloads
	fun setup(
		initItemsCountFunction: MenuData.() -> Int,
		onItemClick: (product: MenuData) -> Unit,
		onAddItemClick: (product: MenuData) -> Boolean,
		onDeleteItemClick: (product: MenuData) -> Boolean,
		isCardNew: Boolean) {
		// Setup delegation adapter and it's delegates
		val adapter = ListDelegationAdapter(
			if(isCardNew) {
				createNewProductCardDelegate(initItemsCountFunction, onItemClick, onAddItemClick, onDeleteItemClick)
			} else {
				createItemsDelegate(initItemsCountFunction, onItemClick, onAddItemClick, onDeleteItemClick)
			}
		)
		// Have list use it to handle items displaying
		binding.list.adapter = adapter
		
		// Kept so setState and refresh can reach the adapter; before setup they do nothing.
		this.adapter = adapter
		// set an initial state
		setState(ProductRecommendationsState.Loading)
	}
	
	/**
	 * Refreshes this list
	 */
	@JvmOverloads fun refresh(){
		// Redraws every item, so count lambdas are queried again for all visible products.
		adapter?.notifyDataSetChanged()
	}
	
	/**
	 * Sets the state of the list
	 * @param state The new state of the list to be set
	 */
	fun setState(state: ProductRecommendationsState){
		// While loading, the old items are cleared and the list is hidden behind the shimmer; on
		// success the order is reversed, so stale items never show.
		when(state){
			is ProductRecommendationsState.Success -> {
				adapter?.setItems(state.data)
				refresh()
				binding.list.visibility = View.VISIBLE
				binding.shimmerLayout.setShimmerVisible(false)
			}
			is ProductRecommendationsState.Loading ->  {
				// Clear old list's items
				adapter?.setItems(emptyList())
				refresh()
				binding.list.visibility = View.GONE
				binding.shimmerLayout.setShimmerVisible(true)
			}
		}
	}
	
	/**
	 * A null title hides the title view rather than showing empty text.
	 */
	fun setTitle(title: String?){
		binding.titleText.setTextOrHide(title)
	}
}
