/*
 * Fills a merchant tile binding from either a Merchant or a MerchantItem, with one extension
 * function for each. Both follow the same order: thumbnail, texts, status, discount chips, average
 * price level, favourite toggle, cashback block, and finally highlighted colors that override what
 * came before. The MerchantItem version also picks an icon and label from the delivery type and
 * hides the time while the merchant is closed. The favourite button flips the entity's own flag
 * after it calls the callback, so the passed object is changed in place.
 */
package com.calleria.merchant.presentation.category.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.applyDefaultGradient
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.MerchantStatusMapper
import com.calleria.setOutlineShadowColors
import com.calleria.store.UserStore
import com.calleria.ui.components.DiscountStyle
import com.calleria.utils.ContextColors
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.ui.merchant.ProductTileBinding
import merchantmodel.toDiscountItems
import res.AppResources
import res.DrawableRes
import res.StringIds

fun ProductTileBinding.bindMerchant(
    merchant: Merchant,
    onMerchantClicked: (Merchant) -> Unit,
    onFavouriteClicked: (Merchant) -> Unit,
    userStore: UserStore,
    highlighted: Boolean
) {
    // Any exception thrown while the image load is set up is caught and dropped, so the remaining
    // fields are still bound; the placeholder also serves as the error image.
    runCatching {
        Glide.with(thumbnail)
            .load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(DrawableRes.merchantPlaceholder)
            .error(DrawableRes.merchantPlaceholder)
            .into(thumbnail)
    }
    rootCardView.setOutlineShadowColors()
    titleText.text = merchant.name
    // A null rating turns into the text "null", which the next two lines keep hidden along with
    // the star.
    merchantRating.text = merchant.rating.toString()
    merchantRating.isVisible = merchant.rating != null
    star.isVisible = merchant.rating != null
    // The tags are joined with joinToString's default ", " separator.
    reviewText.text = merchant.tags.joinToString()
    merchantDeliveryTime.text = merchant.timeStr

    root.setOnSafeClickListener {
        onMerchantClicked(merchant)
    }

    val discountItems = toDiscountItems(merchant.promotions)
    discountChips.setItems(discountItems, DiscountStyle.SMALL)
    discountChips.isVisible = discountItems.isNotEmpty()
    // The overlay covers the tile while the merchant is not open for orders.
    greyOut.isVisible = !merchant.isOpenForOrders
    ratingText.text = MerchantStatusMapper.statusLabel(root.context, merchant.statusMerchant)

    // The level is the value after toInt; with no value the indicator is hidden.
    merchant.averageOrderValue?.let { value ->
        averagePriceIndicator.isVisible = true
        averagePriceIndicator.applyLevel(value.toInt())
        averagePriceIndicator.resetIcons()
    } ?: run {
        averagePriceIndicator.isVisible = false
    }

    // The heart shows as filled only when the flag is true and the user is logged in; a null flag
    // counts as not a favourite.
    favouriteButton.setFavourite(merchant.favourite == true && userStore.isLoggedIn())
    // The callback runs first, and then the local flag is inverted: null or false becomes true,
    // and true becomes false. The button is then redrawn, still gated on login.
    favouriteButton.setItemClickedListener {
        onFavouriteClicked(merchant)
        merchant.favourite = merchant.favourite != true
        favouriteButton.setFavourite(merchant.favourite == true && userStore.isLoggedIn())
    }

    priceBlock.root.isVisible = merchant.isCashbackSupported
    priceBlock.cashbackText.applyDefaultGradient()

    // Runs last, so the price indicator stays hidden even when a value was applied above, and the
    // colors replace the defaults set earlier.
    if (highlighted) {
        averagePriceIndicator.isVisible = false
        val textPrimary = ContextColors.getColor(root.context, AppResources.highlightedCardText)
        val reviewColor = ContextColors.getColor(root.context, AppResources.highlightedCardSecondaryText)
        val backgroundColor = ContextColors.getColor(root.context, AppResources.highlightedCardBackground)
        titleText.setTextColor(textPrimary)
        merchantRating.setTextColor(textPrimary)
        reviewText.setTextColor(reviewColor)
        root.setCardBackgroundColor(backgroundColor)
    }
}

/**
 * deliveryType defaults to DELIVERY and highlighted to false.
 */
fun ProductTileBinding.bindMerchantItem(
    merchant: MerchantItem,
    deliveryType: DeliveryType = DeliveryType.DELIVERY,
    onMerchantClicked: (MerchantItem) -> Unit,
    onFavouriteClicked: (MerchantItem) -> Unit,
    userStore: UserStore,
    highlighted: Boolean = false
) {
    runCatching {
        Glide.with(thumbnail)
            .load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(DrawableRes.merchantPlaceholder)
            .error(DrawableRes.merchantPlaceholder)
            .into(thumbnail)
    }

    // Delivery shows the estimated time; other types show the distance when it is known
    val (arrowDrawable, label) = when (deliveryType) {
        DeliveryType.DELIVERY, DeliveryType.SCHEDULED ->
            DrawableRes.deliveryIcon to "${merchant.timeValue} ${merchant.timeUnit}"

        else -> {
            // Any type other than DELIVERY or SCHEDULED shows the distance through the
            // distanceFormat string with a Double argument; a null distance falls back to the same
            // "timeValue timeUnit" label.
            DrawableRes.distanceIcon to (merchant.distance?.let {
                root.context.getString(StringIds.distanceFormat, it.toDouble())
            } ?: "${merchant.timeValue} ${merchant.timeUnit}")
        }
    }
    rootCardView.setOutlineShadowColors()
    titleText.text = merchant.name
    merchantRating.text = merchant.rating.toString()
    merchantRating.isVisible = merchant.rating != null
    star.isVisible = merchant.rating != null
    reviewText.text = merchant.tags.joinToString()
    merchantDeliveryTime.text = label
    // While closed, the time label and its icon are hidden and the grey overlay is shown.
    merchantDeliveryTime.isVisible = merchant.isOpen
    statusIcon.setImageResource(arrowDrawable)
    statusIcon.isVisible = merchant.isOpen
    greyOut.isVisible = !merchant.isOpen
    ratingText.text = MerchantStatusMapper.statusLabel(root.context, merchant.statusMerchant)

    // A null isPromoted hides the promo label.
    promoLabel.isVisible = merchant.isPromoted == true
    val discountItems = toDiscountItems(merchant.promotions)
    // Chips use the BIG style here, whereas bindMerchant uses SMALL.
    discountChips.setItems(discountItems, DiscountStyle.BIG)
    discountChips.isVisible = discountItems.isNotEmpty()

    // Unlike bindMerchant, resetIcons is not called after the level is applied.
    merchant.averageOrderValue?.let { value ->
        averagePriceIndicator.isVisible = true
        averagePriceIndicator.applyLevel(value.toInt())
    } ?: run {
        averagePriceIndicator.isVisible = false
    }

    root.setOnSafeClickListener {
        onMerchantClicked(merchant)
    }

    favouriteButton.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    favouriteButton.setItemClickedListener {
        onFavouriteClicked(merchant)
        merchant.isFavourite = merchant.isFavourite != true
        favouriteButton.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    }

    priceBlock.root.isVisible = merchant.isCashbackSupported
    priceBlock.cashbackText.applyDefaultGradient()

    if (highlighted) {
        averagePriceIndicator.isVisible = false
        val textPrimary = ContextColors.getColor(root.context, AppResources.highlightedCardText)
        val reviewColor = ContextColors.getColor(root.context, AppResources.highlightedCardSecondaryText)
        val backgroundColor = ContextColors.getColor(root.context, AppResources.highlightedCardBackground)
        titleText.setTextColor(textPrimary)
        merchantRating.setTextColor(textPrimary)
        reviewText.setTextColor(reviewColor)
        root.setCardBackgroundColor(backgroundColor)
    }
}
