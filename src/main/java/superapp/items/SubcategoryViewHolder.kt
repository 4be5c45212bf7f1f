/*
 * Binds a subcategory to a text-and-icon carousel item and marks whether it is the selected one.
 * The selected id comes from the selectedCategoryId lambda at each bind, so selection is held
 * outside this holder. A matching id gets the selected text color and background, and null or any
 * other id gets the unselected ones.
 */
package superapp.items

import android.view.View
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import app.ui.binding6.TextImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import com.calleria.forefront.LayoutRes
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.utils.setOnSafeClickListener

class SubcategoryViewHolder(
    private val data: Subcategory,
    private var selectedCategoryId: () -> Int?,
    private var onClick: ((Subcategory?) -> Unit)? = null,
) : AdapterItem(LayoutRes.SUBCATEGORY_ITEM) {

    override fun getKey(): Subcategory {
        return data
    }

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = TextImageItemBinding.bind(view)

        val selectedTextColor = ContextCompat.getColor(binding.root.context, AppColors.selectedText)
        val unselectedTextColor =
            ContextCompat.getColor(binding.root.context, AppColors.unselectedText)
        val unselectedBackground =
            ContextCompat.getDrawable(binding.root.context, AppColors.unselectedBackground)
        val selectedBackground =
            ContextCompat.getDrawable(binding.root.context, AppIcons.selectedBackground)

        val words = data.name.split(" ")
        binding.label.text = data.name
        // Any space in the name allows two lines. For example, "Fresh Fruit" splits into 2 words
        // and gets 2 lines, while "Bakery" stays at 1.
        binding.label.maxLines = if (words.size > 1) 2 else 1

        runCatching {
            Glide
                .with(binding.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.iconView)
        }
        // This value is read once per bind and captured by the click listener below, so a click
        // compares against the selection as of the last bind.
        val selected = selectedCategoryId()
        if (selected == null || selected != data.id) {
            binding.label.setTextColor(unselectedTextColor)

            binding.label.background = unselectedBackground
        } else {
            binding.label.setTextColor(selectedTextColor)
            binding.label.background = selectedBackground
        }
        binding.root.setOnSafeClickListener {
            // The callback receives the subcategory when it was not selected, and null when it
            // already was.
            onClick?.invoke(if (selected == null || data.id != selected) data else null)
        }
    }
}
