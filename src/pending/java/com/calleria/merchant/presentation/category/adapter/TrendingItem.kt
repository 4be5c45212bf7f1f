package com.calleria.merchant.presentation.category.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.applyDefaultGradient
import app.fee.MerchantMapper
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.MerchantStatusMapper
import com.calleria.setOutlineShadowColors
import com.calleria.store.UserStore
import com.calleria.ui.components.DiscountStyle
import com.calleria.utils.ContextColors as ColorUtils
import com.calleria.utils.setSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import merchantbinding.TrendingItemBinding
import resources.DrawableRes
import resources.IdRes
import resources.StringRes

/**
 * Binds a Merchant into the shared trending card; every visibility and colour is set on each call
 * because recycled views keep state from earlier merchants.
 */
fun TrendingItemBinding.bindMerchantCard(
    merchant: Merchant,
    onMerchantClicked: (Merchant) -> Unit,
    onFavouriteClicked: (Merchant) -> Unit,
    userStore: UserStore,
    highlighted: Boolean,
) {
    // An exception thrown while setting up the image load is caught here so the rest of the card
    // is still bound.
    runCatching {
        val errorDrawable = DrawableRes.G
        Glide.with(image)
            .load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(image)
    }
    rootCardView.setOutlineShadowColors()

    nameText.text = merchant.name
    categoriesText.text = merchant.tags.joinToString()



    val hasRating = merchant.rating != null
    merchantRating.isVisible = hasRating
    star.isVisible = hasRating
    // Runs even without a rating, writing "null" into a view that was just hidden.
    merchantRating.text = merchant.rating.toString()
    merchantDeliveryTime.text = merchant.timeStr
    root.setSafeClickListener {
        onMerchantClicked(merchant)
    }



    val chips = MerchantMapper.toDiscountItems(merchant.promotions)
    discountChips.setChipsWithStyle(chips, DiscountStyle.SMALL)
    discountChips.isVisible = chips.isNotEmpty()

    greyOut.isVisible = !merchant.isOpenForOrders

    addressText.text = MerchantStatusMapper.statusLabel(root.context, merchant.statusMerchant)

    val averagePrice = merchant.averageOrderValue
    if (averagePrice != null) {
        averagePriceIndicator.isVisible = true
        averagePriceIndicator.applyLevel(averagePrice.toInt())
        averagePriceIndicator.resetIcons()
    } else {
        averagePriceIndicator.isVisible = false
    }


    // The heart only shows as filled when the user has a token, so signed-out users never see a
    // favourite state.
    favouriteBtn.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    favouriteBtn.setItemClickedListener {
        onFavouriteClicked(merchant)
        // The local flag is toggled right after the callback; a null favourite counts as false, so
        // the first tap sets it to true.
        merchant.isFavourite = !(merchant.isFavourite ?: false)
        favouriteBtn.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    }

    cashback.root.isVisible = merchant.isCashbackSupported
    cashback.cashbackText.applyDefaultGradient()

    // Highlighting only overrides colours and hides the price indicator; a non-highlighted bind
    // never restores these colours.
    if (highlighted) {
        averagePriceIndicator.isVisible = false
        val labelTextColor = ColorUtils.getColor(root.context, IdRes.y)
        val categoryTextColor = ColorUtils.getColor(root.context, IdRes.z)
        val cardBackgroundColor = ColorUtils.getColor(root.context, IdRes.w)
        nameText.setTextColor(labelTextColor)
        merchantRating.setTextColor(labelTextColor)
        categoriesText.setTextColor(categoryTextColor)
        root.setCardBackgroundColor(cardBackgroundColor)
    }
}

/**
 * Variant of bindMerchantCard for MerchantItem that also picks the status icon and text from the
 * delivery type.
 */
fun TrendingItemBinding.bindMerchantItemCard(
    merchant: MerchantItem,
    deliveryType: DeliveryType = DeliveryType.DELIVERY,
    onMerchantClicked: (MerchantItem) -> Unit,
    onFavouriteClicked: (MerchantItem) -> Unit,
    userStore: UserStore,
    highlighted: Boolean = false,
) {
    runCatching {
        val errorDrawable = DrawableRes.G
        Glide.with(image)
            .load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(image)
    }

    val deliveryTimeText = merchant.timeValue + " " + merchant.timeUnit

    // Delivery and scheduled orders show the delivery time; any other type shows the distance, or
    // the delivery time when the distance is unknown.
    val (statusIconRes, statusText) = when (deliveryType) {
        DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> DrawableRes.l to deliveryTimeText
        else -> DrawableRes.s to (merchant.distance?.let {
            root.context.getString(
                StringRes.o,
                it
            )
        } ?: deliveryTimeText)
    }

    rootCardView.setOutlineShadowColors()

    nameText.text = merchant.name
    categoriesText.text = merchant.tags.joinToString()

    val hasRating = merchant.rating != null
    merchantRating.isVisible = hasRating
    star.isVisible = hasRating
    merchantRating.text = merchant.rating.toString()

    merchantDeliveryTime.text = statusText
    // The status text and icon are hidden together, and the grey overlay is shown, whenever the
    // merchant is unavailable.
    merchantDeliveryTime.isVisible = merchant.isOpen()

    statusIcon.setImageResource(statusIconRes)
    statusIcon.isVisible = merchant.isOpen()

    greyOut.isVisible = !merchant.isOpen()

    addressText.text = MerchantStatusMapper.statusLabel(root.context, merchant.statusMerchant)

    promoLabel.isVisible = merchant.isPromoted == true

    val chips = MerchantMapper.toDiscountItems(merchant.promotions)
    discountChips.setChipsWithStyle(chips, DiscountStyle.BIG)
    discountChips.isVisible = chips.isNotEmpty()


    val averagePrice = merchant.averageOrderValue
    if (averagePrice != null) {
        averagePriceIndicator.isVisible = true
        averagePriceIndicator.applyLevel(averagePrice.toInt())
    } else {
        averagePriceIndicator.isVisible = false
    }

    root.setSafeClickListener {
        onMerchantClicked(merchant)
    }

    favouriteBtn.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    favouriteBtn.setItemClickedListener {
        onFavouriteClicked(merchant)
        // The flag is flipped on the shared MerchantItem, so later rebinds of the same object see
        // the new value.
        merchant.isFavourite = !(merchant.isFavourite ?: false)
        favouriteBtn.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    }

    cashback.root.isVisible = merchant.isCashbackSupported
    cashback.cashbackText.applyDefaultGradient()

    if (highlighted) {
        averagePriceIndicator.isVisible = false
        val labelTextColor = ColorUtils.getColor(root.context, IdRes.y)
        val categoryTextColor = ColorUtils.getColor(root.context, IdRes.z)
        val cardBackgroundColor = ColorUtils.getColor(root.context, IdRes.w)
        nameText.setTextColor(labelTextColor)
        merchantRating.setTextColor(labelTextColor)
        categoriesText.setTextColor(categoryTextColor)
        root.setCardBackgroundColor(cardBackgroundColor)
    }
}
