package com.calleria.merchant.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.applyDefaultGradient
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.MerchantStatusMapper
import com.calleria.merchant.presentation.category.CategoryViewState
import com.calleria.setOutlineShadowColors
import com.calleria.store.UserStore
import com.calleria.ui.components.AveragePriceIndicatorView
import com.calleria.ui.components.DiscountChipList
import com.calleria.ui.components.DiscountStyle
import com.calleria.ui.components.FavouriteHeartButton
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.getColorCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.fee.MerchantMapper
import resources.AppResources
import resources.DrawableRes
import resources.LayoutIds
import resources.ViewIds

fun merchantsAdapterDelegate(
    itemClickedListener: (Merchant, Int) -> Unit,
    favouriteBtnClicked: ((Merchant) -> Unit)? = null,
    userStore: UserStore? = null,
    useDimming: Boolean = false
) = adapterDelegate<CategoryViewState.MerchantLoaded, CategoryViewState>(
    LayoutIds.item_merchant) {


    val merchantImage = findViewById<ImageView>(ViewIds.merchant_image)
    val merchantName = findViewById<TextView>(ViewIds.merchant_name)
    val merchantTags: TextView = findViewById(ViewIds.merchant_tags)
    val merchantRating: TextView = findViewById(ViewIds.merchant_rating)
    val merchantTime: TextView = findViewById(ViewIds.merchant_time)
    val greyOut = findViewById<View>(ViewIds.grey_out)
    val discountsChipsView: DiscountChipList = findViewById(ViewIds.discount_chips)
    val promoLabel = findViewById<ImageView>(ViewIds.promo_label)
    val closedText = findViewById<TextView>(ViewIds.closed_text)
    val deliveryInfoGroup = findViewById<Group>(ViewIds.delivery_group)
    val averagePriceIndicator = findViewById<AveragePriceIndicatorView>(ViewIds.average_price_indicator)
    val star = findViewById<ImageView>(ViewIds.star)
    val favouriteBtn = findViewById<FavouriteHeartButton>(ViewIds.favourite_button)
    val cashbackView = findViewById<View>(ViewIds.use_cashback_view)
    val cashbackTextView = findViewById<TextView>(ViewIds.use_cashback_text)
    val cardView = findViewById<CardView>(ViewIds.card_view)
    // Set once per created holder, not per bind, since the shadow does not depend on the item.
    cardView.setOutlineShadowColors()


    // diffPayloads is ignored, so every bind redraws the whole row and reloads the image.
    bind { diffPayloads ->
        Glide.with(merchantImage).load(item.data.imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(DrawableRes.merchant_placeholder).error(DrawableRes.merchant_placeholder)
            .into(merchantImage)
        merchantName.text = item.data.name
        merchantTags.text = item.data.tags.joinToString()
        // Rating and star are shown together; when rating is null the text becomes "null" but
        // stays hidden.
        merchantRating.visibility = if (item.data.rating != null) View.VISIBLE else View.GONE
        star.visibility = if (item.data.rating != null) View.VISIBLE else View.GONE
        merchantRating.text = item.data.rating.toString()
        closedText.text = MerchantStatusMapper.statusLabel(context, item.data.statusMerchant)
        val merchantItem = MerchantStatusMapper.toViewState(context, item.data)
        merchantTime.text = merchantItem.title

        // The listener reads item and layoutPosition when clicked, not when bound, so a recycled
        // holder reports its current item and position.
        itemView.setOnClickListener { itemClickedListener.invoke(item.data, layoutPosition) }

        val discountItems = MerchantMapper.toDiscountItems(item.data.promotions)
        discountsChipsView.setChipsWithStyle(discountItems, DiscountStyle.BIG)
        // With no promotions the chip list is hidden, not shown empty.
        discountsChipsView.setVisibility(if (discountItems.isEmpty()) View.GONE else View.VISIBLE)

        // Closed merchants are greyed out and their delivery info is hidden; both follow
        // isOpenForOrders so they never disagree.
        greyOut.visibility = if (item.data.isOpenForOrders) View.GONE else View.VISIBLE

        promoLabel.visibility = if (item.data.isPromoted == true) View.VISIBLE else View.GONE

        deliveryInfoGroup.visibility =
            if (item.data.isOpenForOrders) View.VISIBLE else View.GONE

        item.data.averageOrderValue?.let {
            averagePriceIndicator.visibility = View.VISIBLE
            averagePriceIndicator.applyLevel(it, useDimming)
        } ?: kotlin.run {
            averagePriceIndicator.visibility = View.GONE
        }
        // The heart shows as filled only when the merchant is a favourite and a user is logged in;
        // a null store or null flag counts as false.
        favouriteBtn.setFavourite(item.data.isFavourite.booleanOrFalse() && userStore?.isLoggedIn().booleanOrFalse(), useDimming)
        favouriteBtn.setItemClickedListener {
            favouriteBtnClicked?.invoke(item.data)
            // The flag is flipped locally right after notifying the caller so the heart updates at
            // once without waiting for a rebind.
            item.data.isFavourite = !item.data.isFavourite.booleanOrFalse()
            favouriteBtn.setFavourite(item.data.isFavourite.booleanOrFalse() && userStore?.isLoggedIn().booleanOrFalse(), useDimming)
        }
        val cashbackVisibility = if (item.data.isCashbackSupported) View.VISIBLE else View.GONE
        cashbackView.visibility = cashbackVisibility
        cashbackTextView.applyDefaultGradient()
        // The dimmed style runs last so it overrides the price indicator shown above; none of
        // these colours are reset when not dimming.
        if (useDimming) {
            // Hidden even when averageOrderValue is present, overriding the branch above.
            averagePriceIndicator.visibility = View.GONE
            val textColor = context.getColorCompat(AppResources.dimmed_text)
            val subTextColor = context.getColorCompat(AppResources.dimmed_secondary_text)
            val cardBgColor = context.getColorCompat(AppResources.dimmed_card_background)
            merchantName.setTextColor(textColor)
            merchantRating.setTextColor(textColor)
            merchantTags.setTextColor(subTextColor)
            cardView.setCardBackgroundColor(cardBgColor)
        }
    }
}
