/*
 * Renders one subcategory chip. Its look depends on whether its id equals the one returned by
 * selectedCategoryId, which is read on each bind, so a rebind shows the latest selection. A
 * selected chip gets the selected text colour and background, and the others get the plain ones.
 * The click passes either the subcategory or null, which lets the caller toggle the selection.
 */
package com.calleria.forefront.homepage.presentation.adapter.items

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.Colors
import com.calleria.forefront.DrawableIds
import com.calleria.forefront.ResourceIds
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.ui.base.adapter.BaseAdapterItem
import com.calleria.utils.setSafeClickListener
import itembinding.CategoryItemBinding

@Suppress("MagicNumber", "ReturnCount")
class CategoryItem(
    val data: Subcategory,
    private var selectedCategoryId: () -> Int?,
    var onCategoryClick: ((Subcategory?) -> Unit)? = null,
) : BaseAdapterItem(ResourceIds.categoryItem) {

    override fun getModelIdentifier() = data

    override fun renderView(view: View, position: Int, payload: List<Any>?) {
        val binding = CategoryItemBinding.bind(view)
        val colorSelected = ContextCompat.getColor(binding.root.context, Colors.categorySelectedText)
        val colorNotSelected = ContextCompat.getColor(binding.root.context, Colors.categoryText)
        val bgNotSelected = ContextCompat.getDrawable(binding.root.context, Colors.categoryBackground)
        val bgSelected = ContextCompat.getDrawable(binding.root.context, DrawableIds.categorySelectedBackground)
        // Words are counted by splitting on single spaces: "Fresh Fruit" gives 2, so the name may
        // wrap to two lines, while "Bakery" gives 1 and stays on one line.
        val size = data.name.split(" ").size
        binding.categoryName.text = data.name
        binding.categoryName.maxLines = if (size > 1) 2 else 1
        runCatching {
            Glide.with(binding.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.categoryImage)
        }
        // The id is read once and reused by the click below, so the click acts on the selection as
        // it stood at bind time.
        val selectedProviderId = selectedCategoryId()
        // A null selection means nothing is selected, so every chip is drawn unselected.
        if (selectedProviderId == null || selectedProviderId != data.id) {
            binding.categoryName.setTextColor(colorNotSelected)
            binding.categoryName.background = bgNotSelected
        } else {
            binding.categoryName.setTextColor(colorSelected)
            binding.categoryName.background = bgSelected
        }
        // Clicking the selected category passes null to clear the selection
        binding.root.setSafeClickListener {
            onCategoryClick?.invoke(
                if (selectedProviderId == null || data.id != selectedProviderId) data else null,
            )
        }
    }
}
