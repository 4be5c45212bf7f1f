/*
 * Builds the AdapterDelegates4 delegates that render each kind of cart order row: three product
 * layouts of different sizes, a bundle row with its inner items, and one more delegate that
 * getDelegates adds to the set. Each delegate looks up its views once when a view holder is
 * created, then on every bind resets alpha and visibility, shows quantity and prices, and attaches
 * counter callbacks. Every row type computes prices the same way: calculateTotal and
 * calculateOldTotal multiply the counter's count by a unit price. The three product rows fill
 * their image, name, add-ons and note through bindMenuItem. The counter handlers get the delegate
 * itself, so they can reach the constructor lambdas through the internal members and show the
 * limit toast.
 */
package com.calleria.cart.presentation.cart.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.formatPriceDecimal
import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.albevo.feature_pre_order_preference_contract.ReplacementStatus

import app.cart.menu.CartOrderCountHandler
import app.cart.menu.CartOrderSelectionHandler
import app.cart.menu.MenuItemConfig
import app.cart.menu.MenuSelectionHandler
import app.cart.util.getTotalPrice
import app.cart2.joinNames

import app.navigation.ActionIds
import res.Category
import app.navigation.ColorRes
import app.navigation.LayoutIds
import app.navigation.StringRes

import app.ui.binding9.InfoRowBinding

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Renders cart rows. deleteDelayMillis is passed to every counter as its removal delay,
 * getCartOrderLimitType decides whether the add button is shown dimmed, and invalidateItemsByItem
 * is exposed through onItemChanged for code outside the row bindings.
 */
class CartOrderDelegate(
    private val deleteDelayMillis: Int,
    private val getCartOrderLimitType: (MenuItemConfig) -> CartOrderLimitType,
    private val invalidateItemsByItem: (MenuData) -> Unit
) {

    /**
     * Each read returns the same constructor lambda, so callers invoke it directly and no wrapper
     * is allocated.
     */
    internal val onItemChanged: (MenuData) -> Unit get() = invalidateItemsByItem

    /**
     * Delegates to the constructor lambda, so any caller holding only this delegate gets the same
     * limit type that the rows use to dim the add button.
     */
    internal fun limitTypeOf(item: MenuItemConfig): CartOrderLimitType = getCartOrderLimitType(item)

    /**
     * Shows the same top-anchored toast that showToast builds, for callers outside this class.
     */
    internal fun showProductLimitDialog(context: Context) = showToast(context)

    /**
     * Holds the bundle binding logic as static helpers. Because they take the delegate as a
     * parameter, they reach its private members only through that explicit reference.
     */
    companion object {

        // Runs once per created bundle view holder. It does the findViewById lookups a single time
        // and registers a bind block that reuses them for every later item bound to this holder.
        private fun initBundleDelegate(
            delegate: CartOrderDelegate,
            viewHolder: AdapterDelegateViewHolder<CartOrderItem.PositionedItem>
        ) {
            val bundleName = viewHolder.findViewById<TextView>(ActionIds.bundleName)
            val productPrice = viewHolder.findViewById<TextView>(ActionIds.productPrice)
            val notAvailable = viewHolder.findViewById<AppCompatTextView>(ActionIds.notAvailable)
            val oldProductPrice = viewHolder.findViewById<TextView>(ActionIds.oldProductPrice)
            val counterView = viewHolder.findViewById<CartOrderItemCounter>(ActionIds.counterView)
            val bundleInnerItems = viewHolder.findViewById<LinearLayout>(ActionIds.bundleInnerItems)
            val dividerTop = viewHolder.findViewById<View>(ActionIds.dividerTop)
            val dividerBottom = viewHolder.findViewById<View>(ActionIds.dividerBottom)
            // Fades the bundle's inner list, name and both prices together. The dividers and the
            // counter are not included, so they stay fully opaque while the row is dimmed.
            val setGroupAlpha: (Float) -> Unit = { alpha ->
                applyGroupAlpha(
                    bundleInnerItems = bundleInnerItems,
                    bundleName = bundleName,
                    productPrice = productPrice,
                    oldProductPrice = oldProductPrice,
                    alpha = alpha
                )
            }

            // Every bind goes through bindBundleItem with the views cached above. The payload list
            // is passed along, but bindBundleItem does not read it.
            viewHolder.bind { payloads: List<Any> ->
                bindBundleItem(
                    viewHolder = viewHolder,
                    bundleName = bundleName,
                    setGroupAlpha = setGroupAlpha,
                    dividerTop = dividerTop,
                    dividerBottom = dividerBottom,
                    delegate = delegate,
                    productPrice = productPrice,
                    oldProductPrice = oldProductPrice,
                    counterView = counterView,
                    notAvailable = notAvailable,
                    bundleInnerItems = bundleInnerItems,
                    payloads = payloads
                )
            }
        }

        // Sets one alpha on the four bundle views so they always fade and restore as a group.
        private fun applyGroupAlpha(
            bundleInnerItems: LinearLayout,
            bundleName: TextView,
            productPrice: TextView,
            oldProductPrice: TextView,
            alpha: Float
        ) {
            bundleInnerItems.alpha = alpha
            bundleName.alpha = alpha
            productPrice.alpha = alpha
            oldProductPrice.alpha = alpha
        }

        // Binds one bundle row in order: name, opacity reset, dividers, counter and prices, stock
        // state, then the inner item rows. A view holder is recycled, so each step overwrites
        // whatever the previous item left behind.
        private fun bindBundleItem(
            viewHolder: AdapterDelegateViewHolder<CartOrderItem.PositionedItem>,
            bundleName: TextView,
            setGroupAlpha: (Float) -> Unit,
            dividerTop: View,
            dividerBottom: View,
            delegate: CartOrderDelegate,
            productPrice: TextView,
            oldProductPrice: TextView,
            counterView: CartOrderItemCounter,
            notAvailable: AppCompatTextView,
            bundleInnerItems: LinearLayout,
            payloads: List<Any>
        ) {
            val cartOrderItem = viewHolder.item
            val position = cartOrderItem.position
            val isAfterHighlighted = cartOrderItem.isHighlighted
            // A PositionedItem without a cart entry ends the bind here, so every view keeps
            // whatever the previous binding set.
            val item = cartOrderItem.cart ?: return

            bundleName.text = item.data.name

            // Restores full opacity, because a recycled holder may still be dimmed from a removal
            // that was pending on another item.
            setGroupAlpha(1f)

            // Dividers depend on where the row sits in its group. For example, a MIDDLE row right
            // after a highlighted one hides its top divider and keeps the bottom one, while
            // ONLY_ONE shows neither.
            when (position) {
                CartItemPosition.ONLY_ONE -> {
                    dividerTop.isVisible = false
                    dividerBottom.isVisible = false
                }

                CartItemPosition.START -> {
                    dividerTop.isVisible = false
                    dividerBottom.isVisible = true
                }

                CartItemPosition.MIDDLE -> {
                    dividerTop.isVisible = !isAfterHighlighted
                    dividerBottom.isVisible = true
                }

                CartItemPosition.END -> {
                    dividerTop.isVisible = !isAfterHighlighted
                    dividerBottom.isVisible = false
                }
            }

            val priceNormalColor = ColorRes.priceNormal
            val priceDiscountColor = ColorRes.priceDiscount

            // Inside apply the unqualified setters target counterView. The price and stock views
            // are still reached through the captured references.
            counterView.apply {
                val context = counterView.context
                // The count must be set before the totals below, because calculateTotal reads
                // counterView.count rather than item.quantity.
                setCount(item.quantity)

                // Made visible again on every bind because the stock check further down may have
                // set it to INVISIBLE for an earlier item.
                productPrice.isVisible = true

                val productTotal = delegate.calculateTotal(counterView, item.data)
                productPrice.text = productTotal.formatPriceDecimal(context)

                var showDiscount = false
                // Only promoted or discounted items compare against the old price. Example: count
                // 2, unit total 8.0 gives 16.0, and an old price of 10.0 gives 20.0, so 20.0 shows
                // struck through and the current price takes the discount colour.
                if (item.data.promoted == 1 || item.data.discount > 0) {
                    val productOldTotal = delegate.calculateOldTotal(counterView, item.data)
                    // When priceOldWithAddons is null the old total is 0.0, so the old price stays
                    // hidden and the normal colour is used even for a promoted item.
                    showDiscount = productTotal != productOldTotal && productOldTotal > 0

                    oldProductPrice.text = productOldTotal.formatPriceDecimal(context)
                    oldProductPrice.isVisible = showDiscount
                    productPrice.setTextColor(
                        ContextColors.getColor(context, if (showDiscount) priceDiscountColor else priceNormalColor)
                    )
                } else {
                    oldProductPrice.isVisible = false
                    productPrice.setTextColor(ContextColors.getColor(context, priceNormalColor))
                }

                // Each bind registers fresh handlers built around the current item and counter,
                // replacing those attached for whatever was bound to this holder before.
                setOnAddClicked(
                    CartOrderClickAction(
                        delegate = delegate,
                        item = item,
                        context = context,
                        counter = counterView
                    )
                )
                // The delete, cancel and finish handlers all receive setGroupAlpha, which lets
                // them fade or restore the bundle group as the removal proceeds.
                setOnDeleteClicked(
                    MenuSelectionHandler(
                        setGroupAlpha,
                        item
                    )
                )
                setOnRemoveCancelled(
                    CartOrderSelectionHandler(
                        setGroupAlpha,
                        item,
                        delegate
                    )
                )
                setOnRemoveFinished(
                    CartOrderCountHandler(
                        setGroupAlpha,
                        item,
                        counterView,
                        delegate
                    )
                )
                // Passes the removal delay given to the constructor straight to the counter,
                // unchanged.
                setDelayOnDeleteFromCartMillis(delegate.deleteDelayMillis)
                setIsInStock(item.data.isInstock)
                setContainerVisibility(true)

                val undo = context.getString(StringRes.undo)
                setUndoText(undo)
                // Any limit type other than NONE dims the add button to 0.4. NONE keeps it at full
                // opacity.
                val isCounterUnlimited = delegate.getCartOrderLimitType(item) == CartOrderLimitType.NONE
                setAddButtonAlpha(if (isCounterUnlimited) 1f else 0.4f)
            }

            notAvailable.isVisible = !item.data.isInstock
            // INVISIBLE rather than GONE keeps the price's space in the layout, so deleted or
            // out-of-stock rows keep the same geometry.
            if (item.data.deleted || !item.data.isInstock) productPrice.visibility = View.INVISIBLE

            // Clears the inner rows first. Without this, each rebind of a recycled holder would
            // append another copy of the bundle contents.
            bundleInnerItems.removeAllViews()

            // The inflater comes from the view holder's context so that inner rows use the same
            // theme as the bundle row.
            val inflater = LayoutInflater.from(viewHolder.context)
            // A null bundleObjectItems list adds nothing, and the cleared container stays empty.
            item.data.bundleObjectItems?.forEach {
                bundleInnerItems.addView(
                    delegate.inflateBundleItem(it, inflater = inflater, counter = counterView) {
                        // Each inner row's callback captures its own BundleMenuData, so a tap
                        // reports the entry that was tapped together with the parent item.
                        invokeBundleMenuAction(item, it)
                    }
                )
            }
        }

        // Forwards a tap on a bundle's inner row to the item's onNote callback. When that callback
        // is null, nothing happens.
        private fun invokeBundleMenuAction(
            item: MenuItemConfig,
            bundleMenuData: BundleMenuData
        ) {
            // orEmpty turns a null product id into a non-null string, so the callback always
            // receives a String.
            item.onNote?.invoke(bundleMenuData.menu, item.data.productIdText.orEmpty())
        }
    }


    /**
     * Inflates one InfoRowBinding for a bundle entry and fills it through bindMenuItem's
     * non-editable path. iconView takes the image, valueView the name, subtitleView the add-ons,
     * titleView the note link and badgeView the note text, with 20 dp corners.
     */
    private fun inflateBundleItem(bundleItem: BundleMenuData, inflater: LayoutInflater, counter: CartOrderItemCounter, onDelete: () -> Unit): View = InfoRowBinding.inflate(
        inflater
    ).apply {
        val item = bundleItem.menu
        bindMenuItem(
            item,
            iconView,
            valueView,
            subtitleView,
            titleView,
            badgeView,
            dpToPxInt(20),
            onDelete = onDelete
        )
        // The label multiplies the bundle counter's count by the entry's own total price. Example:
        // count 3 and an entry price of 2.5 show 7.5.
        labelView.text = calculateTotal(counter, bundleItem.menu).formatPriceDecimal(root.context)

    }.root

    /**
     * Line total is the counter's count times getTotalPrice(). Example: count 3 and 4.5 per unit
     * give 13.5, and a count of 0 gives 0.0.
     */
    private fun calculateTotal(cartOrderItemCounter: CartOrderItemCounter, menuData: MenuData): Double =
        cartOrderItemCounter.count * menuData.getTotalPrice()

    /**
     * A null priceOldWithAddons counts as 0.0, so the old total is 0.0 and callers hide the old
     * price because they require it to be above zero.
     */
    private fun calculateOldTotal(cartOrderItemCounter: CartOrderItemCounter, menuData: MenuData): Double =
        cartOrderItemCounter.count * (menuData.priceOldWithAddons ?: 0.0)

    /**
     * Fills a product's image, name, add-on list and note controls. With isEditable it also shows
     * and styles the replacement link, and when off it hides that link. Optional views may be null
     * and are skipped. Both addNote and editNotesEntry invoke onDelete on click.
     */
    private fun bindMenuItem(
        menuData: MenuData,
        productImage: ImageView,
        productName: TextView,
        productDesc: TextView,
        addNote: TextView?,
        productNote: TextView?,
        imageCorner: Int,
        replaceDish: TextView? = null,
        onDelete: (() -> Unit)? = null,
        editNotesEntry: TextView? = null,
        isEditable: Boolean = false,
        onReplaceClick: ((MenuData) -> Unit)? = null,
    ) {
        val context = productImage.context

        // Any exception raised while starting the Glide request is swallowed, so a failed image
        // load never interrupts the rest of the binding.
        runCatching {
            // An empty image list passes null to load. The colour placeholder drawable fills the
            // view while the image is missing or loading.
            Glide.with(productImage)
                .load(menuData.images.firstOrNull())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(RoundedCorners(imageCorner))
                .placeholder(ColorDrawable(ContextCompat.getColor(context, ColorRes.imagePlaceholder)))
                .into(productImage)
        }

        productName.text = menuData.name
        val addons = menuData.addons
        // Add-ons are shown only when the list is non-null and non-empty. If joinNames returns
        // null, the previous text stays but the view is already hidden.
        productDesc.isVisible = addons?.isNotEmpty() == true
        addons?.joinNames()?.let {
            productDesc.text = it
        }
        val specialRequest = menuData.specialRequest
        // A request that is only whitespace still counts as present here. In read-only mode such a
        // request shows the edit-note label, but productNote stays hidden because it also requires
        // non-blank text.
        val hasSpecialRequest = specialRequest.isNullOrEmpty().not()
        // Editable rows show either the existing request in editNotesEntry or an add-notes prompt,
        // never both, and always show the replacement link.
        if (isEditable) {
            if (hasSpecialRequest) editNotesEntry?.text = specialRequest else addNote?.setText(
                StringRes.addNotes
            )
            editNotesEntry?.isVisible = hasSpecialRequest
            addNote?.isVisible = hasSpecialRequest.not()
            replaceDish?.isVisible = true
            // Only the NOT_SELECTED status value gets the not-selected styling. Any other value
            // gets the selected styling and text.
            val isReplacementNotSelected = menuData.replacementStatus == ReplacementStatus.NOT_SELECTED.status
            if (isReplacementNotSelected) {
                // The text appearance is applied before setTextColor because setTextAppearance
                // also sets a text colour. Running it last would undo the explicit colour below.
                replaceDish?.setTextAppearance(Category.replaceDishNotSelected)
                replaceDish?.compoundDrawableTintList =
                    ColorStateList.valueOf(ContextColors.getColor(context, ColorRes.replaceNotSelectedTint))
                replaceDish?.setText(StringRes.selectReplacement)
                replaceDish?.setTextColor(ContextColors.getColor(context, ColorRes.replaceNotSelectedText))
            } else {
                replaceDish?.compoundDrawableTintList = ColorStateList.valueOf(ContextColors.getColor(context, ColorRes.replaceSelectedTint))
                replaceDish?.setTextAppearance(Category.replaceDishSelected)
                replaceDish?.setText(StringRes.replacementSelected)
                replaceDish?.setTextColor(ContextColors.getColor(context, ColorRes.replaceSelectedText))
            }
            // The replace link hands the bound MenuData to onReplaceClick, and does nothing when
            // no callback was given.
            replaceDish?.setOnSafeClickListener { onReplaceClick?.invoke(menuData) }
            editNotesEntry?.setOnSafeClickListener { onDelete?.invoke() }
        } else {
            if (hasSpecialRequest) {
                addNote?.text = context.getString(StringRes.editNote)
            } else {
                addNote?.text = context.getString(StringRes.addNote)
            }
            productNote?.text = specialRequest
            productNote?.isVisible = hasSpecialRequest && specialRequest.isNullOrBlank().not()
            addNote?.isVisible = true
            replaceDish?.isVisible = false
        }
        // The note link is rebound on every call, so a recycled view never keeps a click action
        // from an earlier item.
        addNote?.setOnSafeClickListener { onDelete?.invoke() }
        // This overrides every earlier addNote visibility choice: deleted or out-of-stock items
        // never offer the note link.
        if (menuData.deleted || menuData.isInstock.not()) {
            addNote?.isVisible = false
        }

    }

    /**
     * Builds the delegate for SmallItem rows. The setViewAlpha closure reads boundItem, so fading
     * an out-of-stock row keeps its quantity at 0 instead of showing it again.
     */
    private fun orderSmallDelegate(): AdapterDelegate<List<CartOrderItem>> {
        val layout = LayoutIds.cartOrderSmall
        val imageCorner = dpToPxInt(30)
        // The predicate matches only SmallItem. Rows are inflated without attaching to the parent,
        // leaving the RecyclerView to add them.
        return adapterDelegate<CartOrderItem.SmallItem, CartOrderItem>(
            layout,
            { item, _, _ -> item is CartOrderItem.SmallItem },
            block = {
                val productImage = findViewById<ImageView>(ActionIds.productImage)
                val productName = findViewById<TextView>(ActionIds.productName)
                val productPrice = findViewById<TextView>(ActionIds.productPrice)
                val productQuantity = findViewById<TextView>(ActionIds.productQuantity)
                val productDesc = itemView.findViewById<AppCompatTextView>(ActionIds.productDesc)
                val productNote = itemView.findViewById<AppCompatTextView>(ActionIds.productNote)
                val addNote = itemView.findViewById<TextView>(ActionIds.addNote)
                val productNotAvailable = findViewById<AppCompatTextView>(ActionIds.notAvailable)
                val replaceDish = findViewById<TextView>(ActionIds.replaceDish)
                val cartOldPrice = findViewById<TextView>(ActionIds.oldProductPrice)
                val cartOrderCounter = findViewById<CartOrderItemCounter>(ActionIds.counterView)
                var boundItem: MenuItemConfig? = null
                val setViewAlpha = { alpha: Float ->
                    productImage.alpha = alpha
                    productName.alpha = alpha
                    productPrice.alpha = alpha
                    cartOldPrice.alpha = alpha
                    productDesc.alpha = alpha
                    addNote.alpha = alpha
                    productNote.alpha = alpha
                    // An unavailable item keeps its quantity hidden
                    productQuantity.alpha = if (boundItem?.data?.isInstock == false) 0f else alpha
                }
                bind { payloads ->
                    val item = item.cart ?: return@bind
                    // Recorded before anything else so setViewAlpha, called later by the counter
                    // handlers, checks the stock state of the item currently bound here.
                    boundItem = item
                    val context = itemView.context
                    // Uses bindMenuItem's read-only path: no replace link or edit entry is passed,
                    // and the note link has no click action.
                    bindMenuItem(
                        item.data,
                        productImage,
                        productName,
                        productDesc,
                        addNote,
                        productNote,
                        imageCorner
                    )
                    cartOrderCounter.apply {
                        setCount(item.quantity)
                        // Restores the quantity that an earlier out-of-stock binding on this
                        // holder may have hidden.
                        productQuantity.alpha = 1f
                        productPrice.isVisible = true
                        val productTotal = calculateTotal(cartOrderCounter, item.data)
                        var showDiscount = false
                        if (item.data.promoted == 1 || item.data.discount > 0) {
                            val productOldTotal =
                                calculateOldTotal(cartOrderCounter, item.data)
                            showDiscount = productTotal != productOldTotal && productOldTotal > 0
                            cartOldPrice.text = productOldTotal.formatPriceDecimal(context)
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    if (showDiscount) ColorRes.priceDiscount else ColorRes.priceNormal
                                )
                            )
                        } else {
                            // showDiscount is still false on this branch, so the old price is
                            // always hidden for items that are neither promoted nor discounted.
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    ColorRes.priceNormal
                                )
                            )
                        }
                        // Set after the colour branch, so the text and colour together show either
                        // the plain or the discounted price.
                        productPrice.text = productTotal.formatPriceDecimal(context)
                        // The counter handlers get this delegate, which gives them the constructor
                        // lambdas through onItemChanged and limitTypeOf and the toast through
                        // showProductLimitDialog.
                        setOnAddClicked(
                            CartOrderClickAction(
                                delegate = this@CartOrderDelegate,
                                item = item,
                                context = context,
                                counter = cartOrderCounter
                            )
                        )
                        setOnDeleteClicked(MenuSelectionHandler(setViewAlpha, item))
                        setOnRemoveCancelled(CartOrderSelectionHandler(setViewAlpha, item, this@CartOrderDelegate))
                        setOnRemoveFinished(
                            CartOrderCountHandler(
                                setViewAlpha,
                                item,
                                cartOrderCounter,
                                this@CartOrderDelegate
                            )
                        )
                        // All three counter-based rows share the constructor's removal delay.
                        setDelayOnDeleteFromCartMillis(deleteDelayMillis)
                        setContainerVisibility(true)

                        setIsInStock(item.data.isInstock)
                        setUndoText(context.getString(StringRes.undo))
                        // Same dimming rule as bundles: a limit type other than NONE leaves the
                        // add button at 0.4 alpha.
                        setAddButtonAlpha(if (getCartOrderLimitType(item) == CartOrderLimitType.NONE) 1f else 0.4f)
                    }

                    // Hidden by default. It is shown again below only for items that are out of
                    // stock.
                    replaceDish.isVisible = false
                    productNotAvailable.isVisible = item.data.isInstock.not()
                    // A deleted item that is still in stock hides its quantity and price but not
                    // the replace link. An out-of-stock item shows that link.
                    if (item.data.deleted || item.data.isInstock.not()) {
                        productQuantity.alpha = 0f
                        productPrice.visibility = View.INVISIBLE
                        replaceDish.isVisible =
                            item.data.isInstock == false
                    }

                }
            },
            layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
        )
    }

    /**
     * Builds the delegate for RegularItem rows. It uses its own layout and binds exactly like the
     * small row: read-only menu details, counter with handlers, and the same stock rules.
     */
    private fun orderRegularDelegate(): AdapterDelegate<List<CartOrderItem>> {
        val layout = LayoutIds.cartOrderRegular
        val imageCorner = dpToPxInt(30)
        // Only RegularItem matches, so each row type is handled by exactly one delegate.
        return adapterDelegate<CartOrderItem.RegularItem, CartOrderItem>(
            layout,
            { item, _, _ -> item is CartOrderItem.RegularItem },
            block = {
                val productImage = findViewById<ImageView>(ActionIds.productImage)
                val productName = findViewById<TextView>(ActionIds.productName)
                val productPrice = findViewById<TextView>(ActionIds.productPrice)
                val productQuantity = findViewById<TextView>(ActionIds.productQuantity)
                val productDesc = itemView.findViewById<AppCompatTextView>(ActionIds.productDesc)
                val productNote = itemView.findViewById<AppCompatTextView>(ActionIds.productNote)
                val addNote = itemView.findViewById<TextView>(ActionIds.addNote)
                val productNotAvailable = findViewById<AppCompatTextView>(ActionIds.notAvailable)
                val replaceDish = findViewById<TextView>(ActionIds.replaceDish)
                val cartOldPrice = findViewById<TextView>(ActionIds.oldProductPrice)
                val cartOrderCounter = findViewById<CartOrderItemCounter>(ActionIds.counterView)
                var boundItem: MenuItemConfig? = null
                val setViewAlpha = { alpha: Float ->
                    productImage.alpha = alpha
                    productName.alpha = alpha
                    productPrice.alpha = alpha
                    cartOldPrice.alpha = alpha
                    productDesc.alpha = alpha
                    addNote.alpha = alpha
                    productNote.alpha = alpha
                    // An unavailable item keeps its quantity hidden
                    productQuantity.alpha = if (boundItem?.data?.isInstock == false) 0f else alpha
                }
                bind { payloads ->
                    val item = item.cart ?: return@bind
                    // Kept for setViewAlpha, which hides the quantity of an out-of-stock item
                    // whenever the handlers change the row's opacity.
                    boundItem = item
                    val context = itemView.context

                    bindMenuItem(
                        item.data,
                        productImage,
                        productName,
                        productDesc,
                        addNote,
                        productNote,
                        imageCorner
                    )
                    // Count before totals, as in the other rows, because calculateTotal reads the
                    // counter's count.
                    cartOrderCounter.apply {
                        setCount(item.quantity)
                        productQuantity.alpha = 1f
                        productPrice.isVisible = true
                        val productTotal = calculateTotal(cartOrderCounter, item.data)
                        var showDiscount = false
                        if (item.data.promoted == 1 || item.data.discount > 0) {
                            val productOldTotal =
                                calculateOldTotal(cartOrderCounter, item.data)
                            showDiscount = productTotal != productOldTotal && productOldTotal > 0
                            cartOldPrice.text = productOldTotal.formatPriceDecimal(context)
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    if (showDiscount) ColorRes.priceDiscount else ColorRes.priceNormal
                                )
                            )
                        } else {
                            // This is always false on this branch, because only promoted or
                            // discounted items can show an old price.
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    ColorRes.priceNormal
                                )
                            )
                        }
                        productPrice.text = productTotal.formatPriceDecimal(context)
                        setOnAddClicked(
                            CartOrderClickAction(
                                delegate = this@CartOrderDelegate,
                                item = item,
                                context = context,
                                counter = cartOrderCounter
                            )
                        )
                        setOnDeleteClicked(MenuSelectionHandler(setViewAlpha, item))
                        setOnRemoveCancelled(CartOrderSelectionHandler(setViewAlpha, item, this@CartOrderDelegate))
                        setOnRemoveFinished(
                            CartOrderCountHandler(
                                setViewAlpha,
                                item,
                                cartOrderCounter,
                                this@CartOrderDelegate
                            )
                        )
                        // Uses the same delay from the constructor as the small and bundle rows.
                        setDelayOnDeleteFromCartMillis(deleteDelayMillis)
                        setContainerVisibility(true)
                        setIsInStock(item.data.isInstock)
                        setUndoText(context.getString(StringRes.undo))
                        // Full opacity only for NONE. Other limit types get 0.4.
                        setAddButtonAlpha(if (getCartOrderLimitType(item) == CartOrderLimitType.NONE) 1f else 0.4f)
                    }

                    // Reset on every bind, then shown only for out-of-stock items in the block
                    // below.
                    replaceDish.isVisible = false
                    productNotAvailable.isVisible = item.data.isInstock.not()
                    if (item.data.deleted || item.data.isInstock.not()) {
                        productQuantity.alpha = 0f
                        productPrice.visibility = View.INVISIBLE
                        replaceDish.isVisible =
                            item.data.isInstock == false
                    }
                }
            },
            layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
        )
    }

    /**
     * Builds the delegate for ProductItem rows with 20 dp image corners. This is the only delegate
     * that passes the item's editable flag and callbacks into bindMenuItem. It also hides the
     * counter container and registers no counter handlers.
     */
    private fun orderBigDelegate(): AdapterDelegate<List<CartOrderItem>> {
        val layout = LayoutIds.cartOrderBig
        val imageCorner = dpToPxInt(20)
        return adapterDelegate<CartOrderItem.ProductItem, CartOrderItem>(
            layout,
            { item, _, _ -> item is CartOrderItem.ProductItem },
            block = {
                val productImage = findViewById<ImageView>(ActionIds.productImage)
                val productName = findViewById<TextView>(ActionIds.productName)
                val productPrice = findViewById<TextView>(ActionIds.productPrice)
                val productQuantity = findViewById<TextView>(ActionIds.productQuantity)
                val productDesc = itemView.findViewById<AppCompatTextView>(ActionIds.productDesc)
                val productNote = itemView.findViewById<AppCompatTextView>(ActionIds.productNote)
                val addNote = itemView.findViewById<TextView>(ActionIds.addNote)
                val productNotAvailable = findViewById<AppCompatTextView>(ActionIds.notAvailable)
                val replaceDish = findViewById<TextView>(ActionIds.replaceDish)
                val cartOldPrice = findViewById<TextView>(ActionIds.oldProductPrice)
                val cartOrderCounter = findViewById<CartOrderItemCounter>(ActionIds.counterView)
                var boundItem: MenuItemConfig? = null
                val setViewAlpha = { alpha: Float ->
                    productImage.alpha = alpha
                    productName.alpha = alpha
                    productPrice.alpha = alpha
                    cartOldPrice.alpha = alpha
                    productDesc.alpha = alpha
                    addNote.alpha = alpha
                    productNote.alpha = alpha
                    // An unavailable item keeps its quantity hidden
                    productQuantity.alpha = if (boundItem?.data?.isInstock == false) 0f else alpha
                }
                bind { payloads ->
                    val productItem = item
                    // The outer item is kept as productItem before the shadowing local, because
                    // its editable flag and callbacks are needed after the cart entry is pulled
                    // out.
                    val item = productItem.cart ?: return@bind
                    boundItem = item
                    val context = itemView.context
                    // productNote is passed both as the note view and as the edit entry. In
                    // editable mode a tap on it, or on the note link, invokes onEditItem through
                    // the onDelete parameter.
                    bindMenuItem(item.data,
                        productImage,
                        productName,
                        productDesc,
                        addNote,
                        productNote,
                        imageCorner,
                        replaceDish = replaceDish,
                        editNotesEntry = productNote,
                        isEditable = productItem.isEditable,
                        onReplaceClick = productItem.onReplaceClick,
                        onDelete = {
                            productItem.onEditItem?.invoke()
                        })
                    // Only count, price and discount display are updated here. No click handlers
                    // or removal delay are attached, because the counter container is hidden
                    // below.
                    cartOrderCounter.apply {
                        setCount(item.quantity)
                        productQuantity.alpha = 1f
                        productPrice.isVisible = true
                        val productTotal = calculateTotal(cartOrderCounter, item.data)
                        // Set before the discount branch, which changes only the colour and the
                        // old price, so the order relative to them does not matter.
                        productPrice.text = productTotal.formatPriceDecimal(context)
                        var showDiscount = false
                        if (item.data.promoted == 1 || item.data.discount > 0) {
                            val productOldTotal =
                                calculateOldTotal(cartOrderCounter, item.data)
                            showDiscount = productTotal != productOldTotal && productOldTotal > 0
                            cartOldPrice.text = productOldTotal.formatPriceDecimal(context)
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    if (showDiscount) ColorRes.priceDiscount else ColorRes.priceNormal
                                )
                            )
                        } else {
                            cartOldPrice.isVisible = showDiscount
                            productPrice.setTextColor(
                                ContextColors.getColor(
                                    context,
                                    ColorRes.priceNormal
                                )
                            )
                        }
                        // The counter is hidden for this row type, so the quantity is never
                        // adjusted from this row.
                        setContainerVisibility(false)
                    }
                    // replaceDish is not reset here. bindMenuItem has already shown it for
                    // editable rows and hidden it for read-only ones, and the block below may
                    // override that.
                    productNotAvailable.isVisible = item.data.isInstock.not()
                    if (item.data.deleted || item.data.isInstock.not()) {
                        productQuantity.alpha = 0f
                        productPrice.visibility = View.INVISIBLE
                        // When out of stock the replace link is shown even on a read-only row. A
                        // deleted but in-stock item keeps whatever bindMenuItem chose.
                        replaceDish.isVisible =
                            item.data.isInstock == false
                    }
                }
            },
            layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
        )
    }

    /**
     * Bundle rows match PositionedItem. All view lookups and binding are handed to the companion's
     * initBundleDelegate with this instance.
     */
    private fun orderBundleDelegate(): AdapterDelegate<List<CartOrderItem>> =
        adapterDelegate<CartOrderItem.PositionedItem, CartOrderItem>(
            LayoutIds.cartOrderBundle,
            { item, _, _ -> item is CartOrderItem.PositionedItem },
            block = {
                initBundleDelegate(this@CartOrderDelegate, this)
            },
            layoutInflater = { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
        )


    /**
     * Each call builds new delegate instances. The caller registers them with its adapter, where
     * each one matches its own CartOrderItem subtype.
     */
    fun getDelegates(): Array<AdapterDelegate<List<CartOrderItem>>> = arrayOf(
        orderSmallDelegate(),
        orderRegularDelegate(),
        orderBigDelegate(),
        orderBundleDelegate(),
        groupOrderCartBlockDelegate(),
    )

    /**
     * Shows the cart-order message briefly, centred horizontally at the top of the screen.
     */
    private fun showToast(context: Context) {
        Toast.makeText(context, context.resources.getString(StringRes.cartOrderToast), Toast.LENGTH_SHORT)
            .apply {
                // setGravity takes its offset in pixels, so this is 20 px from the top whatever
                // the screen density.
                val topOffsetPx = 20
                this.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, topOffsetPx)
            }.show()
    }

}
