/*
 * Binds a promo to an image card in a carousel adapter. Glide loads the promo's image URL over a
 * placeholder color, and the title becomes the image's content description. A click reports the
 * promo together with the position it was bound at, and getKey returns the promo itself as the
 * item key.
 */
package superapp.items

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import app.merchant.Promo
import app.ui.binding6.ImageCardBinding
import com.bumptech.glide.Glide
import com.calleria.forefront.AppColors
import com.calleria.forefront.LayoutRes
import com.calleria.utils.setOnSafeClickListener

class ImageItemViewHolder(
    private val data: Promo,
    private var onClick: ((Promo, Int) -> Unit)? = null
) : AdapterItem(LayoutRes.IMAGE_ITEM) {

    override fun getKey(): Promo {
        return data
    }

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = ImageCardBinding.bind(view)

        binding.cardImage.contentDescription = data.title
        // runCatching swallows any exception thrown while starting the Glide load, so the click
        // listener below is still set.
        runCatching {
            Glide.with(binding.root)
                .load(data.imageUrl)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            binding.root.context,
                            AppColors.placeholder
                        )
                    )
                )
                .into(binding.cardImage)
        }
        // If onClick is null, a click does nothing.
        binding.root.setOnSafeClickListener { onClick?.invoke(data, position) }
    }
}
