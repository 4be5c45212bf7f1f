/*
 * Counter widget for a menu item in subcategory lists that reuses the base updateCount and then
 * applies an out-of-stock override. Every tap redraws unconditionally. Unlike the search variant,
 * minus lowers position before telling the listener and ignores its result. Add asks the listener
 * first and then also requires isWithinMaxQuantity.
 */
package com.albevo.product_card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cart.util.isWithinMaxQuantity
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.MenuItemCounterView
import resources.DrawableResources
import resources.LayoutResources
import resources.ResourceIds

class SubcategoryCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MenuItemCounterView(LayoutResources.productCounter, context, attrs, defStyleAttr) {
    // Shown when the item is out of stock; hides the add and counter controls
    private val layout: ConstraintLayout = root.findViewById(ResourceIds.outOfStockLayout)
    override val iconPlus: Int
        get() = DrawableResources.plus

    override val iconMinus get() = DrawableResources.trash
    override val iconPlusDeactivated: Int
        get() = DrawableResources.plusDeactivated

    override val iconTrash get() = DrawableResources.trash

    /**
     * Unlike the search variant, the redraw here runs on every tap, whatever additionalRequired
     * is.
     */
    override fun bindItemClick(menuData: MenuData, itemClickedListener: (MenuData) -> Unit) {
        containerAdd?.setOnClickListener {
            if (menuData.isWithinMaxQuantity(menuData.position)) {
                menuData.position += 1
            }
            itemClickedListener(menuData)
            performHaptic()
            updateCount(menuData)
        }
    }

    override fun bindMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
        btnMinus.setOnClickListener {
            if (menuData.position == 0) {
                return@setOnClickListener
            }
            // Position is lowered first, so the listener receives the new count (2 becomes 1, and
            // 1 is passed). Its Boolean return value is discarded.
            menuData.position -= 1
            minusBtnListener(menuData, menuData.position)
            performHaptic()
            updateCount(menuData)
        }
    }

    override fun updateCount(menuData: MenuData) {
        // The base redraw runs first, so the out-of-stock visibility below wins over it. With
        // stockCount 0 both containers end up hidden.
        super.updateCount(menuData)
        // A null stockCount hides the out-of-stock layout, so a recycled view does not keep
        // showing it from the previous bind.
        layout.visibility = menuData.stockCount?.let {
            if (it > 0) View.GONE else View.VISIBLE
        } ?: View.GONE
        val shouldHideCounters =( layout.visibility == View.VISIBLE)
        if (shouldHideCounters) {
            containerAdd?.visibility = View.GONE
            containerCounter?.visibility = View.GONE
        }
    }

    override fun onAdd(menuData: MenuData, addBtnListener: (MenuData, Int) -> Boolean) {
        // The listener sees position + 1. Only if it returns true is isWithinMaxQuantity checked
        // against the unchanged position before incrementing.
        if (addBtnListener(
                menuData,
                menuData.position + 1
            )
        ) {
            if (menuData.isWithinMaxQuantity(menuData.position)){
                menuData.position += 1
            }
        }
        performHaptic()
        updateCount(menuData)
    }
}
