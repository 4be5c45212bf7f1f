package com.albevo.product_card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.layoutInflaterOf
import com.calleria.store.cart.MenuData
import layouts.LayoutResources

/**
 * ViewHolder that shows a product list item through a [com.albevo.product_card.ProductCard].
 */
class ProductCardViewHolder2(
	itemView: View,
) : RecyclerView.ViewHolder(itemView) {

	companion object Factory {

		/**
		 * Creates an instance of [ProductCardViewHolder2] by inflating appropriate layout resource
		 * and returns the created instance
		 */
		fun inflate(parent: ViewGroup): ProductCardViewHolder2 = ProductCardViewHolder2(
			parent.layoutInflaterOf().inflate(
				LayoutResources.productCard,
				parent,
				false
			)
		)
	}
	
	/**
	 * The card wraps the inflated item view once per holder, so every later bind reuses the same
	 * card views.
	 */
	private val view = ProductCard(itemView)

	/**
	 * Binds/sets data ([productItem]) to the view's presentation
	 */
    fun bind(
        productItem: ProductListItem,
        itemClickListener: (itemClicked: MenuData) -> Unit,

        addBtnListener: (MenuData) -> Boolean,

        deleteBtnListener: (MenuData) -> Boolean,

        countInit: (MenuData) -> Int,
        enabled: Boolean
    ) {
        // Badges get at most 2 lines; the listeners are forwarded unchanged, so their Boolean
        // results mean whatever the caller decides, and the counter shows only when enabled.
        view.bind(
            menuData = productItem.data,
            onClick = itemClickListener,
            onAdd = addBtnListener,
            onRemove = deleteBtnListener,
            countInit = countInit,
            showCounter = enabled,
            badgeMaxLines = 2
        )
    }
	
}
