/*
 * Builds an adapter delegate that shows a BodySection as a ScrollableBanners view in the
 * marketplace list. Each bind passes the section's body items to that view. Banner clicks reach
 * onBannerClick through a BannersClickListener.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.banner.Banner
import app.catalog.model.BodySection
import app.catalog.model.ProductItem
import com.calleria.ui.components.ScrollableBanners
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import res.R

fun bannersBlockDelegate(
    lifecycleOwner: LifecycleOwner,
    onBannerClick: (Banner, Int) -> Unit,
): AdapterDelegate<List<ProductItem>> = adapterDelegate<BodySection, ProductItem>(
    layout = R.layout.item_marketplace_banners,
    on = { item, _, _ -> item is BodySection },
    block = { val viewHolder = this
        val banners = viewHolder.findViewById<ScrollableBanners>(R.id.banners)

        viewHolder.bind {
            // On each bind, the view is tied to lifecycleOwner and gets the bound section's items
            // and a new listener. start is called last, after data and listener are in place.
            with(banners) {
                observeLifecycle(lifecycleOwner)

                setData((viewHolder.item as BodySection).body.items)
                clickListener = BannersClickListener(onBannerClick)

                start()
            }
        }

        viewHolder.onViewRecycled {
            with(banners) {
                // Clearing the listener on recycle drops the view's reference to onBannerClick
                // until the next bind sets a new one.
                clickListener = null
            }
        }
    },
    layoutInflater = { parent, layoutId ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    },
)
