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
        // Always passes a fixed padding of 2 dp; the listeners are forwarded unchanged, so their
        // Boolean results mean whatever the caller decides.
        view.bindItem(
            product = productItem.data,
            itemClickListener = itemClickListener,
            addBtnListener = addBtnListener,
            deleteBtnListener = deleteBtnListener,
            countInit = countInit,
            enabled = enabled,
            paddingAllDp = 2
        )
    }
	
}
