/*
 * Fills one merchant card from a MerchantItem, with the delivery type choosing the status icon and
 * text. Open state shows the time and icon and hides the grey overlay, or the reverse when closed.
 * Nullable flags such as promotion and favourite count as set only when exactly true. The
 * favourite toggle calls the caller's callback first, then flips the item's own flag and redraws
 * the button.
 */
package com.calleria.core.merchant.ui

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.applyDefaultGradient
import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.MerchantStringIds
import com.calleria.core.merchant.entity.DiscountChipMapper
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.setOutlineShadowColors
import com.calleria.store.UserStore
import com.calleria.ui.components.DiscountStyle
import com.calleria.utils.setSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import databinding.MerchantCardItemBinding

/**
 * Binds a [MerchantItem] to this merchant card layout. Feature-specific
 * behaviour (user store, click routing, favourite toggle) is injected via params.
 *
 * The image load runs inside [runCatching] so a failing load does not propagate.
 */
internal fun MerchantCardItemBinding.renderView(
    merchant: MerchantItem,
    deliveryType: DeliveryType = DeliveryType.DELIVERY,
    userStore: UserStore,
    onFavouriteClicked: (MerchantItem) -> Unit,
    onClick: (MerchantItem) -> Unit,
) {
    runCatching {
        Glide.with(image)
            .load(merchant.imageUrl())
            .diskCacheStrategy(DiskCacheStrategy.c)
            .f0(MerchantColorIds.imagePlaceholder)
            .m(MerchantColorIds.imagePlaceholder)
            .into(image)
    }
    // Declared var because the non-delivery branch may replace it with the formatted fee; value 25
    // with unit "min" gives "25 min".
    var deliveryText = "${merchant.deliveryTimeValue()} ${merchant.deliveryTimeUnit()}"
    val (statusResId, statusText) = when (deliveryType) {
        // Delivery and scheduled both pair the delivery icon with the time text; the lambda is
        // built and invoked at once only to yield that pair.
        DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> ({
            MerchantColorIds.deliveryIcon to deliveryText
        })()
        else -> {
            // Every other type uses the takeaway icon; a non-null fee replaces the time text,
            // while a null fee leaves "25 min" in place.
            merchant.deliveryFee()?.let { fee ->
                deliveryText = root.context.getString(
                    MerchantStringIds.deliveryFeeFormat,
                    fee.toDouble()
                )
            }
            MerchantColorIds.takeawayIcon to deliveryText
        }
    }

    setOutlineShadowColors(cardView)

    name.text = merchant.name
    cuisines.text = merchant.cuisines().joinToString()

    // Rating and star share one null check, so they show and hide together.
    merchantRating.isVisible = null != merchant.rating()
    star.isVisible = null != merchant.rating()
    merchantRating.text = "${merchant.rating()}"

    merchantDeliveryTime.text = statusText
    merchantDeliveryTime.isVisible = merchant.isOpen()
    statusIcon.setImageResource(statusResId)
    statusIcon.isVisible = merchant.isOpen()
    greyOut.isVisible = !merchant.isOpen()
    deliveryInfo.text = MerchantPriceFormatter.formatPrice(root.context, merchant.priceRange())

    // Comparing with true treats a null promotion flag as not promoted.
    promoLabel.isVisible = merchant.isPromoted() == true

    val chips = DiscountChipMapper.toChips(merchant.discounts())
    discountChips.setChips(chips, style = DiscountStyle.BIG)
    discountChips.isVisible = chips.isNotEmpty()

    val averagePrice = merchant.averagePrice()
    if (averagePrice != null) {
        averagePriceIndicator.isVisible = true
        averagePriceIndicator.setPrice(averagePrice.toInt())
    } else {
        averagePriceIndicator.isVisible = false
    }

    root.setSafeClickListener { onClick(merchant) }

    // Drawn as favourite only when the flag is exactly true and the store has a token.
    favouriteBtn.setState(
        merchant.isFavourite() == true && userStore.hasToken()
    )
    favouriteBtn.setOnToggle {
        onFavouriteClicked(merchant)
        // The flag flips after the caller is notified; a null flag counts as false and becomes
        // true, and without a token the button is redrawn off anyway.
        merchant.setFavourite(!(merchant.isFavourite() ?: false))
        favouriteBtn.setState(
            merchant.isFavourite() == true && userStore.hasToken()
        )
    }

    cashback.root.isVisible = merchant.hasCashback()
    cashback.cashbackText.applyDefaultGradient()
}
