/*
 * Builds two RecyclerView adapter delegates with the adapterdelegates4 DSL, and both fill merchant
 * cards from the same card layout. merchantsAdapterDelegateV1 serves lists of CategoryViewState
 * and claims only ItemLoaded entries, while trendingAdapterDelegate serves plain MerchantItem
 * lists. For each delegate, an init function runs once per created view holder: it looks up the
 * child views, applies outline shadow colors and registers a bind block. Every later bind reads
 * the holder's current item and resets each view's text, visibility and click listeners from that
 * merchant. The category variant also toggles favourites gated on login state, sets a status label
 * and applies darker colors for groups.
 */
package com.calleria.merchant.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as BaseAdapterDelegate
import resources.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.MerchantStatusMapper
import com.calleria.merchant.presentation.category.CategoryViewState
import com.calleria.store.UserStore
import com.calleria.setOutlineShadowColors
import com.calleria.applyDefaultGradient
import com.calleria.ui.components.AveragePriceIndicatorView
import com.calleria.ui.components.DiscountChipList
import com.calleria.ui.components.DiscountStyle
import com.calleria.ui.components.FavouriteHeartButton
import com.calleria.utils.ContextColors
import app.fee.MerchantMapper

/**
 * Entries that are not ItemLoaded are not matched here, so another delegate in the same manager
 * must handle them. The inflater passes the parent so layout params resolve, but it never attaches
 * the view itself, as RecyclerView requires.
 */
fun merchantsAdapterDelegateV1(
    itemClickedListener: (MerchantItem, Int) -> Unit,
    favouriteClicked: ((MerchantItem) -> Unit)?,
    userStore: UserStore?,
    isGroup: Boolean,
): BaseAdapterDelegate<List<CategoryViewState>> = adapterDelegate<CategoryViewState, CategoryViewState>(
    layout = R.layout.carding_item_merchant,
    on = { item, _, _ -> item is CategoryViewState.ItemLoaded },
    block = { initMerchantHolder(userStore, isGroup, favouriteClicked, itemClickedListener, this) },
    layoutInflater = { parent: ViewGroup, layoutResId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    },
)

/**
 * Views are looked up once per created holder and captured by the bind lambda, so rebinding a
 * recycled holder does no further view lookups. The shadow colors do not depend on the item, so
 * they are set here rather than on each bind.
 */
private fun initMerchantHolder(
    userStore: UserStore?,
    isGroup: Boolean,
    favouriteClicked: ((MerchantItem) -> Unit)?,
    itemClickedListener: (MerchantItem, Int) -> Unit,
    delegateHolder: DelegateViewHolder<CategoryViewState>,
) {
    val merchantImage = delegateHolder.findViewById<ImageView>(R.id.merchant_image)
    val merchantName = delegateHolder.findViewById<TextView>(R.id.merchant_name_tv)
    val merchantTags = delegateHolder.findViewById<TextView>(R.id.merchant_tags_tv)
    val merchantRating = delegateHolder.findViewById<TextView>(R.id.merchant_rating_tv)
    val ratingStar = delegateHolder.findViewById<ImageView>(R.id.merchant_rating_iv)
    val merchantTime = delegateHolder.findViewById<TextView>(R.id.merchant_time_tv)
    val statusIcon = delegateHolder.findViewById<ImageView>(R.id.merchant_open_close_image_view)
    val greyOutView = delegateHolder.findViewById<View>(R.id.merchant_closed_overlay)
    val closedText = delegateHolder.findViewById<TextView>(R.id.merchant_closed_tv)
    val discountChips = delegateHolder.findViewById<DiscountChipList>(R.id.discount_chip_list)
    val promoLabel = delegateHolder.findViewById<ImageView>(R.id.promo_icon)
    val favouriteBtn = delegateHolder.findViewById<FavouriteHeartButton>(R.id.fav_button)
    val useCashbackView = delegateHolder.findViewById<View>(R.id.merchant_use_cashback_v)
    val useCashbackTextView = delegateHolder.findViewById<TextView>(R.id.merchant_use_cashback_tv)
    val extraInfo = delegateHolder.findViewById<AveragePriceIndicatorView>(R.id.aov_ui)
    val cardview = delegateHolder.findViewById<CardView>(R.id.card_view)

    cardview.setOutlineShadowColors()

    // This runs on every bind, including rebinds of recycled holders, so the bind function must
    // overwrite every view state it touches.
    delegateHolder.bind { payloads ->
        bindMerchantCardView(
            merchantImage = merchantImage,
            delegateHolder = delegateHolder,
            merchantName = merchantName,
            merchantTags = merchantTags,
            merchantRating = merchantRating,
            ratingStar = ratingStar,
            merchantTime = merchantTime,
            statusIcon = statusIcon,
            greyOutView = greyOutView,
            closedText = closedText,
            promoLabel = promoLabel,
            discountChips = discountChips,
            favouriteBtn = favouriteBtn,
            userStore = userStore,
            useCashbackView = useCashbackView,
            useCashbackTextView = useCashbackTextView,
            isGroup = isGroup,
            extraInfoView = extraInfo,
            cardView = cardview,
            favouriteMerchant = favouriteClicked,
            itemClickedListener = itemClickedListener,
            payloads = payloads,
        )
    }
}

/**
 * Sets every view from scratch, because a recycled holder still shows the previous merchant's
 * text, visibility and listeners.
 */
private fun bindMerchantCardView(
    merchantImage: ImageView,
    delegateHolder: DelegateViewHolder<CategoryViewState>,
    merchantName: TextView,
    merchantTags: TextView,
    merchantRating: TextView,
    ratingStar: ImageView,
    merchantTime: TextView,
    statusIcon: ImageView,
    greyOutView: View,
    closedText: TextView,
    promoLabel: ImageView,
    discountChips: DiscountChipList,
    favouriteBtn: FavouriteHeartButton,
    userStore: UserStore?,
    useCashbackView: View,
    useCashbackTextView: TextView,
    isGroup: Boolean,
    extraInfoView: AveragePriceIndicatorView,
    cardView: CardView,
    favouriteMerchant: ((MerchantItem) -> Unit)?,
    itemClickedListener: (MerchantItem, Int) -> Unit,
    payloads: List<Any>,
) {
    // The cast cannot fail here, because the delegate's on predicate accepts only ItemLoaded
    // items.
    val loadedItem = (delegateHolder.item as CategoryViewState.ItemLoaded)
    val merchant = loadedItem.data
    // Glide.with(view) ties the request to that view, so loading into a recycled holder replaces
    // the earlier request. DATA caches the fetched source data on disk. The default image shows
    // while loading and again if the load fails.
    Glide.with(merchantImage)
        .load(merchant.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.merchant_default_image)
        .error(R.drawable.merchant_default_image)
        .into(merchantImage)
    merchantName.text = merchant.name
    // For example, tags Pizza and Pasta become "Pizza, Pasta", and an empty list gives an empty
    // string.
    merchantTags.text = merchant.tags.joinToString(", ")
    merchantRating.isVisible = merchant.rating != null
    ratingStar.isVisible = merchant.rating != null
    // The text is set even when rating is null, where it reads "null", but both rating views are
    // hidden in that case.
    merchantRating.text = merchant.rating.toString()

    // For example, a timeValue of 25 and a timeUnit that prints as min give "25 min".
    merchantTime.text = "${merchant.timeValue} ${merchant.timeUnit}"
    // The open check drives three views together: time and status icon show only when open, and
    // the grey overlay shows only when closed.
    merchantTime.isVisible = merchant.isOpen()
    statusIcon.setImageResource(R.drawable.ic_merchant_status)
    statusIcon.isVisible = merchant.isOpen()
    greyOutView.isVisible = !merchant.isOpen()
    // The label comes from MerchantStatusMapper using statusMerchant and is written on every bind
    // whether the merchant is open or not. This function never changes closedText's visibility.
    val closedLabel = MerchantStatusMapper.statusLabel(delegateHolder.context, merchant.statusMerchant)
    closedText.text = closedLabel
    // Comparing with true treats a null isPromoted as not promoted.
    promoLabel.isVisible = merchant.isPromoted == true

    val averageOrderValue = merchant.averageOrderValue
    // With no average order value the indicator is hidden. Otherwise toInt picks the level, and
    // for a fractional value this truncates, so 2.7 gives level 2.
    if (averageOrderValue != null) {
        extraInfoView.isVisible = true
        extraInfoView.applyLevel(averageOrderValue.toInt())
    } else {
        extraInfoView.isVisible = false
    }

    val discountChipDataModels = MerchantMapper.toDiscountItems(merchant.promotions)

    // The chips are always replaced, even with an empty list, so chips from a previous merchant
    // never linger; the list is then hidden when empty.
    discountChips.setChipsWithStyle(discountChipDataModels, DiscountStyle.BIG)
    discountChips.isVisible = discountChipDataModels.isNotEmpty()

    // The heart is only shown as filled for logged-in users.
    val isFavourite = merchant.isFavourite == true && userStore?.isLoggedIn() == true
    favouriteBtn.setFavourite(isFavourite)
    // The listener is replaced on each bind, capturing the current merchant. It calls the optional
    // callback first, then flips isFavourite on the item, with null counting as false, so null
    // becomes true. It then redraws the heart with the same login gate, so a logged-out user flips
    // the field but the heart stays unfilled.
    favouriteBtn.setItemClickedListener {
        if (favouriteMerchant != null) {
            favouriteMerchant(merchant)
        }
        merchant.isFavourite = !(merchant.isFavourite == true)
        favouriteBtn.setFavourite(merchant.isFavourite == true && userStore?.isLoggedIn() == true)
    }
    // The badge shows only for merchants that support cashback. The gradient is reapplied on every
    // bind.
    useCashbackView.isVisible = merchant.isCashbackSupported || false
    useCashbackTextView.applyDefaultGradient()

    // layoutPosition is read when the click happens, not at bind time, so it reflects the item's
    // position after any moves.
    delegateHolder.itemView.setOnClickListener {
        itemClickedListener(merchant, delegateHolder.layoutPosition)
    }

    // isGroup is fixed when the delegate is created, so every holder from one delegate gets the
    // same styling and no reset branch is needed. Because this runs last, it hides the price
    // indicator even when an average order value was shown above.
    if (isGroup) {
        extraInfoView.isVisible = false
        val textColor = ContextColors.resolveColor(delegateHolder.context, R.attr.textDarkColor)
        val textColorLight = ContextColors.resolveColor(delegateHolder.context, R.attr.textLightColor)
        val cvColor = ContextColors.resolveColor(delegateHolder.context, R.attr.cvDarkColor)
        merchantName.setTextColor(textColor)
        merchantRating.setTextColor(textColor)
        merchantTags.setTextColor(textColorLight)
        cardView.setCardBackgroundColor(cvColor)
    }
}

/**
 * The adapter's item type is MerchantItem, so the on predicate matches every entry it is asked
 * about.
 */
fun trendingAdapterDelegate(
    itemClickedListener: (MerchantItem) -> Unit
): BaseAdapterDelegate<List<MerchantItem>> = adapterDelegate<MerchantItem, MerchantItem>(
    layout = R.layout.carding_item_merchant,
    on = { item, _, _ -> item is MerchantItem },
    block = { initTrendingHolder(itemClickedListener, this) },
    layoutInflater = { parent: ViewGroup, layoutResId: Int ->
        LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    },
)

/**
 * Does the same once-per-holder lookup as the category variant, minus the closed label, favourite
 * button and card background, which trending cards never change.
 */
private fun initTrendingHolder(
    itemClickedListener: (MerchantItem) -> Unit,
    delegateHolder: DelegateViewHolder<MerchantItem>,
) {
    val cardview = delegateHolder.findViewById<View>(R.id.card_view)

    cardview.setOutlineShadowColors()
    val merchantImage = delegateHolder.findViewById<ImageView>(R.id.merchant_image)
    val merchantName = delegateHolder.findViewById<TextView>(R.id.merchant_name_tv)
    val merchantTags = delegateHolder.findViewById<TextView>(R.id.merchant_tags_tv)
    val merchantRating = delegateHolder.findViewById<TextView>(R.id.merchant_rating_tv)
    val merchantTime = delegateHolder.findViewById<TextView>(R.id.merchant_time_tv)
    val statusIcon = delegateHolder.findViewById<ImageView>(R.id.merchant_open_close_image_view)
    val greyOutView = delegateHolder.findViewById<View>(R.id.merchant_closed_overlay)
    val discountChips = delegateHolder.findViewById<DiscountChipList>(R.id.discount_chip_list)
    val promoLabel = delegateHolder.findViewById<ImageView>(R.id.promo_icon)
    val extraInfo = delegateHolder.findViewById<AveragePriceIndicatorView>(R.id.aov_ui)
    val useCashbackView = delegateHolder.findViewById<View>(R.id.merchant_use_cashback_v)
    val useCashbackTextView = delegateHolder.findViewById<TextView>(R.id.merchant_use_cashback_tv)
    val ratingStar = delegateHolder.findViewById<ImageView>(R.id.merchant_rating_iv)
    delegateHolder.bind { payloads ->
        bindTrendingCardView(
            merchantImage = merchantImage,
            delegateHolder = delegateHolder,
            merchantName = merchantName,
            merchantTags = merchantTags,
            merchantRating = merchantRating,
            ratingStar = ratingStar,
            merchantTime = merchantTime,
            statusIcon = statusIcon,
            greyOutView = greyOutView,
            promoLabel = promoLabel,
            discountChips = discountChips,
            useCashbackView = useCashbackView,
            useCashbackTextView = useCashbackTextView,
            extraInfoView = extraInfo,
            itemClickedListener = itemClickedListener,
            payloads = payloads,
        )
    }
}

/**
 * Mirrors the category binding, except there is no status label, favourite handling or group
 * styling.
 */
private fun bindTrendingCardView(
    merchantImage: ImageView,
    delegateHolder: DelegateViewHolder<MerchantItem>,
    merchantName: TextView,
    merchantTags: TextView,
    merchantRating: TextView,
    ratingStar: ImageView,
    merchantTime: TextView,
    statusIcon: ImageView,
    greyOutView: View,
    promoLabel: ImageView,
    discountChips: DiscountChipList,
    useCashbackView: View,
    useCashbackTextView: TextView,
    extraInfoView: AveragePriceIndicatorView,
    itemClickedListener: (MerchantItem) -> Unit,
    payloads: List<Any>,
) {
    // The cast holds because the delegate's item type is MerchantItem.
    val merchant = (delegateHolder.item as MerchantItem)
    Glide.with(merchantImage)
        .load(merchant.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.merchant_default_image)
        .error(R.drawable.merchant_default_image)
        .into(merchantImage)
    merchantName.text = merchant.name
    merchantTags.text = merchant.tags.joinToString(", ")
    merchantRating.isVisible = merchant.rating != null
    ratingStar.isVisible = merchant.rating != null
    merchantRating.text = merchant.rating.toString()

    merchantTime.text = "${merchant.timeValue} ${merchant.timeUnit}"
    merchantTime.isVisible = merchant.isOpen()
    statusIcon.setImageResource(R.drawable.ic_merchant_status)
    statusIcon.isVisible = merchant.isOpen()
    // Open merchants show time and status icon, and closed ones show only the grey overlay, as in
    // the category card.
    greyOutView.isVisible = !merchant.isOpen()
    promoLabel.isVisible = merchant.isPromoted == true

    val averageOrderValue = merchant.averageOrderValue
    if (averageOrderValue != null) {
        extraInfoView.isVisible = true
        // As above, toInt picks the price level, and the indicator is hidden when no average order
        // value is present.
        extraInfoView.applyLevel(averageOrderValue.toInt())
    } else {
        extraInfoView.isVisible = false
    }

    val discountChipDataModels = MerchantMapper.toDiscountItems(merchant.promotions)

    discountChips.setChipsWithStyle(discountChipDataModels, DiscountStyle.BIG)
    // Chips are replaced on every bind, and the list is hidden when the merchant has no
    // promotions.
    discountChips.isVisible = discountChipDataModels.isNotEmpty()

    useCashbackView.isVisible = merchant.isCashbackSupported || false
    useCashbackTextView.applyDefaultGradient()

    // Unlike the category card, the click passes only the merchant and no adapter position.
    delegateHolder.itemView.setOnClickListener {
        itemClickedListener(merchant)
    }
}
