/*
 * Renders a block of popular brands inside a list of ProductItem, matching only BodyOnlySection
 * items and inflating the block layout without attaching it to the parent. The view holder sets up
 * a nested brand list once. Each bind then fills that list from the section's items and routes
 * brand clicks to onMerchantClick.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import app.binding3.ShimmerListBinding
import app.catalog.model.BodyOnlySection
import app.catalog.model.ProductItem
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.merchant.presentation.adapter.PopularBrandAdapter
import com.calleria.merchant.presentation.adapter.PopularBrandItem
import com.calleria.utils.LazyUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import resources.LayoutIds

fun popularBrandsBlockDelegate(
    onMerchantClick: (Int, ProductViewType, Int) -> Unit,
): AdapterDelegate<List<ProductItem>> = adapterDelegate<BodyOnlySection, ProductItem>(LayoutIds.popularBrandsBlock, { item, _, _ ->
    item is BodyOnlySection
}, block = { val adapterDelegate = this
    val binding = ShimmerListBinding.bind(adapterDelegate.itemView).apply {
        // Visibility is set once, when the holder is created, not on each bind: the label and list
        // are shown and the shimmer placeholder is hidden.
        popularBrandsLabel.isVisible = true
        brandsList.isVisible = true
        shimmerPopularBrands.isVisible = false
    }

    val popularBrandsAdapter by LazyUtils.lazyNone(::PopularBrandAdapter)
    binding.brandsList.adapter = popularBrandsAdapter

    adapterDelegate.bind {
        // Each bind rebuilds the whole brand list. Each item's click lambda captures its own
        // brand, then passes on merchantId, productView and the position reported by the nested
        // adapter.
        val brands = adapterDelegate.item.body.items
        popularBrandsAdapter.setItems(brands.map { brand ->
            PopularBrandItem(brand) { _, position ->
                onMerchantClick(brand.merchantId, brand.productView, position)
            }
        })
    }
}, layoutInflater = { parent, layoutRes ->
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
})
