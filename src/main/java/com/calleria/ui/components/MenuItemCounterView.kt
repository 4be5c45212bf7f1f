/*
 * Abstract base for a quantity stepper inflated from a given layout, with an add container, minus
 * and plus buttons and a count label. setData wires the click handlers and sets the starting
 * count. Later clicks ask caller-supplied callbacks whether to change MenuData.position, which the
 * view then changes directly. updateCount maps position and additionalRequired to the controls
 * that show, updateIcon swaps the plus icon at the quantity limit, and applyPrimeStyle recolours
 * the controls.
 */
package com.calleria.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cart.util.isWithinMaxQuantity
import com.calleria.setBackgroundTint
import com.calleria.store.cart.MenuData
import com.calleria.utils.VibrationHelper
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.ResourceIds

abstract class MenuItemCounterView(
    layout: Int,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by applyPrimeStyle; PriceCounterView reads it when choosing the price text colour.
     */
    var isPrime: Boolean
    /**
     * True while the plus button shows its deactivated icon, meaning the quantity limit is
     * reached.
     */
    var enableAnim: Boolean
    protected val containerCounter: ConstraintLayout?
    protected val containerAdd: View?
    protected val btnPlus: ImageButton
    protected val btnMinus: ImageButton
    protected val tvCount: TextView
    protected val root: View
    protected val textColor: Int
    protected val primeTextColor: Int
    protected val primeIconColorTintList: ColorStateList
    private val containerPrime: ConstraintLayout?
    protected val redColor: Int
    protected open val iconMinus: Int = DrawableRes.iconMinus
    protected open val iconTrash: Int = DrawableRes.iconTrash
    protected open val iconPlus: Int = DrawableRes.iconPlus
    protected open val iconPlusDeactivated: Int = DrawableRes.iconPlusDeactivated
    /**
     * Holds the layout resource passed to the constructor.
     */
    var viewId: Int

    /**
     * All lookups run on the freshly inflated layout, so the subclass layout must contain views
     * with these ids of the matching types.
     */
    init {
        root = inflate(context, layout, this)
        viewId = layout
        isPrime = false
        enableAnim = false
        //widget-specific
        containerPrime = root.findViewById(ResourceIds.attrCounter)
        containerCounter = root.findViewById(ResourceIds.attrPosition)
        btnMinus = root.findViewById(ResourceIds.attrPrice)
        btnPlus = root.findViewById(ResourceIds.attrView)
        tvCount = root.findViewById(ResourceIds.attrText)
        containerAdd = root.findViewById(ResourceIds.attrStartBottom)

        redColor = ContextCompat.getColor(context, ColorAndDrawableIds.colorRed)
        textColor = ContextCompat.getColor(context, ColorAndDrawableIds.colorText)
        primeTextColor = ContextCompat.getColor(context, ColorAndDrawableIds.colorPrimeText)
        primeIconColorTintList =
            ContextCompat.getColor(context, ColorAndDrawableIds.colorPrimeIcon).let { ColorStateList.valueOf(it) }
        //End widget-specific
    }

    /**
     * No-op hook that setData calls first with its animated flag.
     */
    open fun onAnimChanged(animated: Boolean) {}

    open fun bindItemClick(
        menuData: MenuData,
        itemClickedListener: (menuItem: MenuData) -> Unit
    ) {
        containerAdd?.setOnClickListener {
            // Increments only while under the limit, but the listener is called either way.
            if (menuData.isWithinMaxQuantity(menuData.position)) {
                menuData.position++
            }
            itemClickedListener(menuData)
        }
    }

    open fun bindMinus(
        menuData: MenuData,
        minusBtnClickListener: (menuItem: MenuData, position: Int) -> Boolean
    ) {
        // Replaces any listener set by an earlier bind, so rebinding does not stack handlers.
        btnMinus.setOnClickListener {
            onMinus(menuData, minusBtnClickListener)
        }
    }

    private fun initCount(
        countInit: (MenuData) -> Int,
        menuData: MenuData
    ) {
        // Overwrites position with the caller's starting count, then refreshes the display from
        // it.
        menuData.position = countInit(menuData)
        updateCount(menuData)
    }

    open fun updateCount(menuData: MenuData) {
        // Example: position 0 shows the add container and hides the counter, position 1 shows the
        // counter with a trash icon, and position 2 shows a minus icon. A positive
        // additionalRequired forces the add-only state whatever the count.
        containerAdd?.isVisible =
            menuData.position == 0 || menuData.additionalRequired > 0
        tvCount.text = menuData.position.toString()
        containerCounter?.isGone =
            menuData.position < 1 || menuData.additionalRequired > 0
        btnMinus.setImageResource(if (menuData.position > 1) iconMinus else iconTrash)
    }

    /**
     * Overridable test that PriceCounterView uses to choose between the prime and regular price.
     */
    open fun hasCount(menuData: MenuData) =
        menuData.additionalRequired > 0

    private fun bindCount(
        menuData: MenuData,
        countInit: (MenuData) -> Int,
        addClickedListener: (menuItem: MenuData, position: Int) -> Boolean
    ) {
        // Calls countInit here and again in initCount, so the icon reflects the starting count
        // before position is assigned.
        updateIcon(menuData, countInit(menuData))
        btnPlus.setOnClickListener {
            onAdd(menuData, addClickedListener)
        }
    }

    open fun updateIcon(menuData: MenuData, count: Int) {
        // If isWithinMaxQuantity is false for count, the plus icon is greyed and enableAnim is
        // set.
        if (menuData.isWithinMaxQuantity(count)) {
            btnPlus.setImageResource(iconPlus)
            enableAnim = false
        } else {
            btnPlus.setImageDrawable(ContextCompat.getDrawable(context, iconPlusDeactivated))
            enableAnim = true
        }
    }

    open fun onMinus(
        menuData: MenuData,
        minusBtnClickListener: (menuItem: MenuData, position: Int) -> Boolean
    ) {
        // The callback receives the proposed new count, and position drops only if it returns
        // true. There is no lower bound here, and the display is not refreshed.
        if (minusBtnClickListener(menuData, menuData.position - 1)) {
            menuData.position--
        }

        performHaptic()
    }

    open fun onAdd(
        menuData: MenuData,
        addClickedListener: (menuItem: MenuData, position: Int) -> Boolean
    ) {
        // Both conditions must hold: the callback approves position + 1, and the current position
        // is still within the limit. Haptic feedback fires even when nothing changes.
        if (addClickedListener(
                menuData,
                menuData.position + 1
            ) && menuData.isWithinMaxQuantity(menuData.position)
        ) menuData.position++
        performHaptic()
    }

    /**
     * Reports the state last set by updateIcon.
     */
    fun isAnimEnabled(): Boolean = enableAnim

    /**
     * fully resets count data
     */
    fun resetCount(menuData: MenuData) {
        // Touches only position and the add container; call updateCount to refresh the count
        // label, counter and icons.
        menuData.position = 0
        containerAdd?.isVisible = true
    }

    /**
     * Detaches all three click handlers so a previously bound MenuData stops receiving clicks.
     */
    fun clearListeners() {
        containerAdd?.setOnClickListener(null)
        btnPlus.setOnClickListener(null)
        btnMinus.setOnClickListener(null)
    }

    open fun setData(
        menuData: MenuData,
        itemClickedListener: (menuItem: MenuData) -> Unit,
        addClickedListener: (menuItem: MenuData, position: Int) -> Boolean,
        minusBtnClickListener: (menuItem: MenuData, position: Int) -> Boolean,
        countInit: (MenuData) -> Int,
        animated: Boolean = false
    ) {
        // The order matters: listeners are bound before initCount sets position and refreshes the
        // views.
        onAnimChanged(animated)
        bindItemClick(menuData, itemClickedListener)
        bindCount(menuData, countInit, addClickedListener)
        bindMinus(menuData, minusBtnClickListener)
        initCount(countInit, menuData)
    }

    /**
     * Must run before setData for PriceCounterView to use the prime text colour, because isPrime
     * is read at bind time.
     */
    open fun applyPrimeStyle() {
        isPrime = true
        val primeTintColor = ColorAndDrawableIds.colorButtonTint
        val primeBackgroundColor = ColorAndDrawableIds.colorPrimeBackground
        val primeBackground =
            context.getColorStateList(primeBackgroundColor)

        with(btnMinus) {
            setBackgroundTint(primeTintColor)
            imageTintList = primeIconColorTintList
        }
        tvCount.apply {
            setTextColor(primeTextColor)
            backgroundTintList = primeBackground
        }
        with(btnPlus) {
            setBackgroundTint(primeTintColor)
            imageTintList = primeIconColorTintList
        }
        containerPrime?.setBackgroundTint(primeBackgroundColor)
    }

    fun performHaptic() {
        // Below API 30 it passes 80 to VibrationHelper. From API 30 it uses view haptics on
        // containerCounter, which does nothing when that view is absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) VibrationHelper.vibrate(
            context,
            80
        ) else containerCounter?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE)
    }
}
