/*
 * Fills a product card for one ordered product. The image is loaded with Glide, and the card shows
 * the name, the joined names of the additional data, the price and the count formatted into a
 * string resource. When the base price is higher than the current price, it is shown as an old
 * price and the current price changes color.
 */
package order.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.cart2.joinNames
import app.carousel.AdapterItem
import app.order.databinding.ProductCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.albevo.order.domain.entity.OrderInformation
import res.Colors
import res.Drawables
import res.ItemViewType
import res.Strings

data class ProductItem(val data: OrderInformation.OrderProduct2) :
    AdapterItem(ItemViewType.h) {

    override fun getKey(): OrderInformation.OrderProduct2 = data

    override fun bind(view: View, position: Int, list: List<Any>?) {
        val binding = ProductCardBinding.bind(view)
        // An exception thrown while starting the image load is swallowed, so the text fields below
        // are still filled. The same drawable serves as both the placeholder and the error image.
        runCatching {
            Glide.with(binding.root).load(data.image).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(Drawables.j).error(Drawables.j).into(binding.imageProduct)
        }
        binding.labelTitle.text = data.name
        binding.labelSubtitle.text = data.additionalData.joinNames()
        binding.labelSubtitle.isVisible = data.additionalData.isNotEmpty()
        binding.labelPrice.text = formatPriceDecimal(data.price, view.context)
        binding.labelDiscount.text = view.context.getString(Strings.f,data.count)
        val typeCode = data.basePrice
        // A higher base price is shown crossed out next to the current price
        if (typeCode != null && typeCode > data.price){
            binding.labelOldPrice.setTextOrHide(formatPriceDecimal(typeCode, view.context))
            binding.labelPrice.setTextColor(ContextCompat.getColor(binding.root.context, Colors.a))
        }else{
            binding.labelOldPrice.isVisible = false
            binding.labelPrice.setTextColor(ContextCompat.getColor(binding.root.context, Colors.f))
        }
    }
}
