/*
 * Loads a Menu's logo URL, or an empty string when the URL is null, into the root view of a
 * popular-brand binding built from the constructor's view. Glide handles the request, and the
 * image placeholder drawable is passed to both f0 and m.
 */
package com.calleria.merchantPage.presentation.commerce.adapter.items

import bindings.ItemPopularBrandBinding
import android.view.View
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.Menu
import com.calleria.utils.simpleLazy
import commonresources.DrawableIds

class PopularBrandItemBinder(parentView: View) {
    private val binding by simpleLazy {
        ItemPopularBrandBinding.bind(parentView)
    }

    fun bind(menu: Menu) {
        loadImage(menu.logoUrl.orEmpty())
    }

    private fun loadImage(imageUrl: String) {
        Glide.with(binding.root)
            .load(imageUrl)
            .f0(DrawableIds.imagePlaceholder)
            .m(DrawableIds.imagePlaceholder)
            .into(binding.root)
    }
}
