/*
 * Fills one merchant card binding from a MerchantItem: image, time or distance line, name, tags,
 * rating, open state, status, promo badge, discounts, price level, handlers and cashback footer.
 * Most views get their visibility set both ways, so a recycled binding shows only the current
 * merchant's data. The click and toggle listeners are replaced on each call. The favourite toggle
 * also changes merchant.isFavourite in place.
 */
package com.calleria.core.merchant.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.applyDefaultGradient
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.setOutlineShadowColors
import com.calleria.store.UserStore
import com.calleria.ui.components.DiscountStyle
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.ui.merchant.MerchantItemBinding
import mappers.toDiscountItems

fun MerchantItemBinding.renderView(
    merchant: MerchantItem,
    deliveryType: DeliveryType = DeliveryType.DELIVERY,
    userStore: UserStore,
    onFavouriteClicked: (MerchantItem) -> Unit,
    onClick: (MerchantItem) -> Unit
) {
    // runCatching swallows any exception thrown while starting the image load, so the rest of the
    // card is still filled.
    runCatching {
        Glide.with(thumbnail)
            .load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.c)
            .f0(AddressDefaults.THUMBNAIL_PLACEHOLDER)
            .m(AddressDefaults.THUMBNAIL_PLACEHOLDER)
            .into(thumbnail)
    }

    // For example, timeValue 25 and timeUnit "min" give "25 min" with the delivery-time icon for
    // DELIVERY or SCHEDULED. Other types use the distance icon, with the formatted distance when
    // one is set and the time text otherwise.
    val timeData = "${merchant.timeValue} ${merchant.timeUnit}".let {
        when (deliveryType) {
            DeliveryType.DELIVERY, DeliveryType.SCHEDULED -> AddressDefaults.DELIVERY_TIME_ICON to it
            else -> AddressDefaults.DISTANCE_ICON to (merchant.distance?.let {
                root.context.getString(MerchantStrings.DISTANCE_FORMAT, it.toDouble())
            } ?: it)
        }
    }
    val iconDelivery = timeData.first
    val deliveryText = timeData.second

    setOutlineShadowColors(cardView)

    priceText.text = merchant.name
    badgeText.text = merchant.tags.joinToString()

    merchantRating.isVisible = merchant.rating != null
    // If rating is null this text reads "null", but the view is hidden on the line above.
    merchantRating.text = "${merchant.rating}"
    star.isVisible = merchant.rating != null

    merchantDeliveryTime.text = deliveryText
    // Closed merchants hide the time and the status icon and show the grey overlay instead.
    merchantDeliveryTime.isVisible = merchant.isOpen

    statusIcon.setImageResource(iconDelivery)
    statusIcon.isVisible = merchant.isOpen
    greyOut.isVisible = !merchant.isOpen

    // merchant status badge
    nameText.text = MerchantStatusMapper.statusLabel(root.context, merchant.statusMerchant)

    // promoted badge
    promoLabel.isVisible = merchant.isPromoted == true

    // discounts
    val allDiscounts = merchant.promotions.toDiscountItems()
    discountChips.setChips(allDiscounts, DiscountStyle.BIG)
    discountChips.isVisible = allDiscounts.isNotEmpty()

    // price level from averageOrderValue
    merchant.averageOrderValue?.let {
        averagePriceIndicator.isVisible = true
        // toInt drops any fraction of averageOrderValue before it becomes a level.
        averagePriceIndicator.applyLevel(it.toInt())
    } ?: run {
        averagePriceIndicator.isGone = true
    }

    root.setOnSafeClickListener {
        onClick.invoke(merchant)
    }

    // The heart shows as checked only when the merchant is a favourite and the user is logged in.
    favouriteButton.setChecked(merchant.isFavourite == true && userStore.isLoggedIn()); favouriteButton.setOnToggle {
        // The callback runs before the flag flips, so it sees the old value. A null flag counts as
        // false and becomes true.
        onFavouriteClicked.invoke(merchant); merchant.isFavourite = !(merchant.isFavourite ?: false)
        favouriteButton.setChecked(merchant.isFavourite == true && userStore.isLoggedIn())
    }

    // Cashback section
    footerBinding.root.isVisible = merchant.isCashbackSupported
    footerBinding.cashbackText.applyDefaultGradient()

}
