/*
 * Binds one best-selling menu entry: its image, name, promo badge and a quantity counter wired to
 * the callbacks inherited from MenuItemBase. bind looks up views first, because every later step
 * uses the lateinit fields set there. It then loads the image, configures the counter and replays
 * CountChanged payloads. The owner's addAllowed and minusAllowed lambdas decide add and minus, and
 * initialCountProvider supplies the current count that also drives the remaining-stock label.
 */
package com.calleria.merchantPage.presentation.global.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cart.util.isPricedOrSpecial
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.formatPriceDecimal
import com.calleria.merchantPage.presentation.page.adapter.CountChanged
import com.calleria.setStockLimitText
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.AnimatedCounterView
import com.calleria.ui.components.MenuItemCounterView
import com.calleria.utils.dpToPxInt
import com.calleria.utils.intOrZero
import res.ActionIds
import res.AnimIds
import res.ColorIds
import res.LayoutIds

class BestSellingItem(
    private val menuData: MenuData,
    private val highlighted: Boolean
) : MenuItemBase(menuData, LayoutIds.item_best_selling) {

    /**
     * Duration in milliseconds passed to every animateCount call.
     */
    private val interItemAnimationDuration = 2000L
    lateinit var context: Context
    lateinit var productImage: ImageView
    lateinit var promoIcon: TextView
    lateinit var productName: TextView
    lateinit var vCounter: MenuItemCounterView
    lateinit var counterView: AnimatedCounterView
    lateinit var stockLimit: TextView

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        bindViews(view)
        loadProductImage()
        initCounter()
        applyPayloads(payloads)
    }

    private fun bindViews(view: View) {
        context = view.context
        productImage = view.findViewById(ActionIds.product_image)
        promoIcon = view.findViewById(ActionIds.promo_icon)
        productName = view.findViewById(ActionIds.product_name)
        vCounter = view.findViewById(ActionIds.v_counter)
        counterView = view.findViewById(ActionIds.counter_view)
        stockLimit = view.findViewById(ActionIds.stock_limit)
    }

    private fun loadProductImage() {
        // runCatching discards any exception raised while starting the Glide request, and only the
        // first image is ever requested.
        runCatching {
            Glide.with(productImage)
                .load(menuData.images.firstOrNull())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ColorDrawable(ContextCompat.getColor(productImage.context, ColorIds.image_placeholder)))
                .transform(RoundedCorners(dpToPxInt(14)))
                .into(productImage)
        }
    }

    private fun initCounter() {
        promoIcon.visibility = if (menuData.isPricedOrSpecial()) View.VISIBLE else View.GONE
        productName.text = menuData.name
        if (highlighted) {
            val colorBlue = ContextCompat.getColor(context, ColorIds.highlight_text)
            productName.setTextColor(colorBlue)
            vCounter.applyPrimeStyle()
        }
        // Reset on every bind so a reused view does not keep an earlier item's animated count.
        counterView.reset()
        if (menuData.canAdd) {
            vCounter.setVisibility(View.VISIBLE)
            vCounter.setData(
                menuData,
                this::onItemClicked,
                this::onAddBtnClicked,
                this::onMinusBtnClicked,
                { updatedMenuData: MenuData -> getInitialCount(updatedMenuData) }
            )
        } else {
            vCounter.visibility = View.GONE
        }
        callback = { counterView.reset() }
    }

    /**
     * Reads the count through initialCountProvider, defaulting to 0, and sets the stock label to
     * stock minus count. For example, stock 5 and count 2 shows 3. With no stockCount, the label
     * is left untouched.
     */
    private fun getInitialCount(data: MenuData): Int {
        val count = (initialCountProvider?.invoke(data) ?: 0)
        val stock = menuData.stockCount
        if (stock != null) {
            setStockLimitText(stock - count, stockLimit)
        }
        return count
    }

    /**
     * Each CountChanged payload re-reads the count and animates to it with its total price. Other
     * payload objects are ignored, and a null or empty list does nothing.
     */
    private fun applyPayloads(payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            for (payload in payloads) {
                if (payload == CountChanged) {
                    updateCount(
                        menuData,
                        initialCountProvider?.invoke(menuData).intOrZero()
                    )
                }
            }
        }
    }

    /**
     * Plays the counter animation when it is enabled, then returns the owner's verdict. addAllowed
     * must be set before a tap, because !! throws when it is null.
     */
    private fun onAddBtnClicked(data: MenuData, index: Int): Boolean {
        if (vCounter.isAnimEnabled()) {
            vCounter.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.counter_animation))
        }
        return addAllowed?.invoke(data)!!
    }

    private fun onMinusBtnClicked(data: MenuData, index: Int): Boolean = minusAllowed?.invoke(data) ?: false

    /**
     * Treats data.position as the count. When no extra choices are required and adding is allowed,
     * it animates to price times count, so price 2.5 with count 3 shows 7.5. A refused add resets
     * the counter.
     */
    private fun onItemClicked(data: MenuData) {
        val count = data.position
        val addAllowed = addAllowed?.invoke(data) ?: false
        if (data.additionalRequired == 0 && addAllowed) {
            counterView.animateCount(
                count,
                formatPriceDecimal(data.price * count, context),
                interItemAnimationDuration
            )
        }
        if (!addAllowed) vCounter.resetCount(data)
    }

    private fun updateCount(data: MenuData, count: Int) {
        counterView.animateCount(
            count,
            formatPriceDecimal(data.price * count, context),
            interItemAnimationDuration
        )
    }
}
