/*
 * Binds a brand to a product carousel card, showing its Glide-loaded image, its name and an
 * estimated delivery time label. A click reports the brand together with the position it was bound
 * at.
 */
package superapp.items

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import app.databinding.ProductItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.AppColors
import com.calleria.forefront.LayoutRes
import com.calleria.utils.setOnSafeClickListener
import app.fee.Brand

class ProductItemViewHolder(
    private val data: Brand,
    private var onClick: ((Brand, Int) -> Unit)? = null
) : AdapterItem(LayoutRes.PRODUCT_ITEM) {

    override fun getKey(): Brand {
        return data
    }

    override fun bind9(view: View, position: Int, payloads: List<Any>?) {
        val binding = ProductItemBinding.bind(view)
        // runCatching swallows any exception thrown while starting the image load, so the name,
        // delivery time and click listener are still bound.
        runCatching {
            Glide
                .with(binding.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.c)
                .g0(
                    ColorDrawable(
                        ContextCompat.getColor(
                            binding.root.context,
                            AppColors.placeholder
                        )
                    )
                )
                .into(binding.image)
        }
        binding.name.text = data.name

        // For example, value "20" and unit "min" give "20 min". A null value makes the chain null,
        // and because let is not a safe call it still runs, so the label turns INVISIBLE, keeps
        // its space and gets null text.
        data.estimatedDeliveryTimeValue?.plus(" ${data.estimatedDeliveryTimeUnit}").let {
            if (!it.isNullOrBlank()) {
                binding.deliveryTime.visibility = View.VISIBLE
            } else
                binding.deliveryTime.visibility = View.INVISIBLE
            binding.deliveryTime.text = it
        }
        binding.root.setOnSafeClickListener { onClick?.invoke(data, position) }
    }
}
