package com.calleria.merchantPage.presentation.commerce.adapter.items

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.Menu
import res.ColorIds
import resources.R

/**
 * A menu category shown as a tile (its image with its name under it) in a merchant page carousel;
 * the adapter's item click listener reads [menu] to open the category.
 */
abstract class MenuCategoryTileItem(open val menu: Menu?) : AdapterItem(R.layout.item_menu_category_tile_mpage) {

    override fun getKey(): Any = menu?.id ?: 0

    override fun bind(v: View, position: Int, payload: List<Any>?) {
        val image = v.findViewById<ImageView>(R.id.categoryTileImage)
        v.findViewById<TextView>(R.id.categoryTileName).text = menu?.name.orEmpty()
        Glide.with(image)
            .load(menu?.imageUrl)
            .placeholder(ColorDrawable(ContextCompat.getColor(v.context, ColorIds.image_placeholder)))
            .into(image)
    }
}

/** A brand category of the popular brands carousel. */
data class PopularBrandProductItem(override val menu: Menu) : MenuCategoryTileItem(menu)

/** A category of a spotlight section. */
data class SpotlightMenuCategoryItem(override val menu: Menu?) : MenuCategoryTileItem(menu)
