/*
 * Counter widget for a menu item in search results: add, minus and item-click taps change
 * menuData.position in place, call the caller's listeners and then redraw. updateCount is the one
 * redraw path. It shows the add container at position 0 and the counter otherwise, lets the
 * out-of-stock layout hide both, and ends in updateIcon for the plus icon. In bindMinus and onAdd
 * the listener gets the proposed count, and its Boolean result decides whether position actually
 * moves.
 */
package com.albevo.product_card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.cart.util.canAddMore
import app.cart.util.isWithinMaxQuantity
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.MenuItemCounterView
import resources.DrawableResources
import resources.LayoutResources
import resources.ResourceIds

class SearchCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MenuItemCounterView(LayoutResources.productCounter, context, attrs, defStyleAttr) {
    // Shown when the item is out of stock; hides the add and counter controls
    private val layout: ConstraintLayout = root.findViewById(ResourceIds.outOfStockLayout)

    override val iconPlus: Int
        get() = DrawableResources.plus

    override val iconMinus get() = DrawableResources.trash
    override val iconPlusDeactivated get() = DrawableResources.plusDeactivated

    override val iconTrash get() = DrawableResources.trash

    /**
     * A tap on the add container raises position only when isWithinMaxQuantity passes, but it
     * always notifies itemClickedListener and plays haptics. The redraw is skipped while
     * additionalRequired is non-zero, so the add container keeps its current look.
     */
    override fun bindItemClick(menuData: MenuData, itemClickedListener: (MenuData) -> Unit) {
        containerAdd?.setOnClickListener {
            if (menuData.isWithinMaxQuantity(menuData.position)) {
                menuData.position += 1
            }
            itemClickedListener(menuData)
            performHaptic()
            if (menuData.additionalRequired == 0) {
                updateCount(menuData)
            }
        }
    }

    override fun bindMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
        btnMinus.setOnClickListener {
            // At zero there is nothing to remove, so the tap does nothing: no listener call and no
            // haptics.
            if (menuData.position == 0) {
                return@setOnClickListener
            }
            // The listener sees the proposed count (position 3 passes 2) and can veto it. The
            // redraw below runs either way.
            if (minusBtnListener(menuData, menuData.position - 1)) {
                menuData.position -= 1
            }
            performHaptic()
            updateCount(menuData)
        }
    }


    /**
     * When canAddMore fails for count, the plus button gets the deactivated drawable, and
     * enableAnim takes the same flag.
     */
    override fun updateIcon(menuData: MenuData, count: Int) {
        // Update plus button icon based on count
        val isPlusDisabled = !menuData.canAddMore(count)
        if (isPlusDisabled) {
            btnPlus.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    iconPlusDeactivated
                )
            )
        } else {
            btnPlus.setImageResource(iconPlus)
        }
        enableAnim = isPlusDisabled
    }

    /**
     * With position 0 the add container is shown and the counter is gone. With position 1 the
     * counter is shown and minus uses iconTrash. With position 2 or more minus uses iconMinus.
     */
    override fun updateCount(menuData: MenuData) {
        // Update UI with menu data
        containerAdd?.visibility = if (menuData.position == 0) View.VISIBLE else View.GONE
        tvCount.text = menuData.position.toString()
        containerCounter?.visibility =
            if (menuData.position < 1) View.GONE else View.VISIBLE

        // Update minus button icon (changes based on count)
        btnMinus.setImageResource(if (menuData.position > 1) iconMinus else iconTrash)
        // A null stockCount hides the out-of-stock layout, so a recycled view does not keep
        // showing it from the previous bind.
        layout.visibility = menuData.stockCount?.let {
            if (it > 0) View.GONE else View.VISIBLE
        } ?: View.GONE
        // Out of stock overrides the position-based choice above: with stockCount 0 both
        // containers are hidden even at position 5.
        val shouldHideCounters =( layout.visibility == View.VISIBLE)
        if (shouldHideCounters) {
            containerAdd?.visibility = View.GONE
            containerCounter?.visibility = View.GONE
        }
        // Runs last so the plus icon reflects the position as it stands after this redraw.
        updateIcon(menuData, menuData.position)
    }

    override fun onMinus(menuData: MenuData, minusBtnListener: (MenuData, Int) -> Boolean) {
        super.onMinus(menuData, minusBtnListener)
        // Redraws after the base handling so the containers and icons match the resulting
        // position.
        updateCount(menuData)
    }

    override fun onAdd(menuData: MenuData, addBtnListener: (MenuData, Int) -> Boolean) {
        // The listener gets the next position, the count after adding, and is skipped entirely
        // when canAddMore fails.
        if (menuData.canAddMore(menuData.position)) {
            if (addBtnListener(menuData, menuData.position + 1)) {
                menuData.position += 1
            }
        }
        // Haptics always play. As in bindItemClick, the redraw waits until additionalRequired is
        // zero.
        performHaptic()
        if (menuData.additionalRequired == 0) {
            updateCount(menuData)
        }
    }

    override fun setData(
        menuData: MenuData,
        itemClickedListener: (MenuData) -> Unit,
        addBtnListener: (MenuData, Int) -> Boolean,
        minusBtnListener: (MenuData, Int) -> Boolean,
        countInit: (MenuData) -> Int,
        enableAnim: Boolean
    ) {
        super.setData(
            menuData,
            itemClickedListener,
            addBtnListener,
            minusBtnListener,
            countInit,
            enableAnim
        )
        // Refreshes the plus icon for the bound position once the base bind has finished.
        updateIcon(menuData, menuData.position)
    }
}
