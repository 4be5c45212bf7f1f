package com.calleria.core.merchant.ui

import app.ui.merchant.MerchantItemBinding
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.store.UserStore
import com.calleria.utils.setOnSafeClickListener

/**
 * A merchant card: name, tags and image; the heart shows the favourite only to a logged-in customer and flips the
 * local flag after telling the caller.
 */
fun MerchantItemBinding.renderMerchant(
    merchant: MerchantItem,
    userStore: UserStore,
    onFavouriteClicked: (MerchantItem) -> Unit,
    onMerchantClicked: () -> Unit
) {
    runCatching { Glide.with(thumbnail).load(merchant.imageUrl).into(thumbnail) }
    priceText.text = merchant.name
    badgeText.text = merchant.tags.joinToString()
    favouriteButton.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    favouriteButton.setItemClickedListener {
        onFavouriteClicked(merchant)
        merchant.isFavourite = !(merchant.isFavourite ?: false)
        favouriteButton.setFavourite(merchant.isFavourite == true && userStore.isLoggedIn())
    }
    root.setOnSafeClickListener { onMerchantClicked() }
}
