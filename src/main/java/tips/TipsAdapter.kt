/*
 * Shows preorder tip options in a RecyclerView and passes taps back to the caller. ListAdapter
 * diffs each submitted list with TipDiffCallback, and onCreateViewHolder inflates one
 * TextImageItemBinding per row. onBindViewHolder hands the tip at that position to
 * TipViewHolder.bind. bind derives the row's padding, background tint, text, icon and visibility
 * from the tip's isSelected and isCustom flags.
 */
package tips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.PreorderTip
import com.calleria.formatPriceDecimal
import com.calleria.utils.dpToPxInt
import app.databinding.TextImageItemBinding
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes

internal class TipsAdapter(
    val onItemClickListener: (PreorderTip) -> Unit,
) : ListAdapter<PreorderTip, TipsAdapter.TipViewHolder>(TipDiffCallback()) {

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TipViewHolder(
        TextImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    inner class TipViewHolder(private val binding: TextImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tip: PreorderTip) {
            // Selected rows use 12 for both start and end padding and unselected rows use 21, both
            // passed through dpToPxInt. Top and bottom padding stay unchanged.
            binding.root.setPaddingRelative(if (tip.isSelected) 12.dpToPxInt() else 21.dpToPxInt(), binding.root.paddingTop, if (tip.isSelected) 12.dpToPxInt() else 21.dpToPxInt(), binding.root.paddingBottom)
            // mutate gives this row its own drawable state. Without it, tinting could also change
            // other views that share the background loaded from the same resource.
            binding.root.background = DrawableCompat.wrap(binding.root.background).mutate().also { drawable ->
                DrawableCompat.setTint(drawable, ContextCompat.getColor(binding.root.context, if (tip.isSelected) ColorRes.tip_selected_background else ColorRes.tip_default_background))
            }
            // A custom tip shows its formatted value only while selected and shows the tip_custom
            // string otherwise. A non-custom tip always shows its formatted value.
            binding.textView.text = if (tip.isCustom) {
                if (tip.isSelected) tip.value.toDouble().formatPriceDecimal(binding.root.context) else binding.root.context.getText(StringRes.tip_custom)
            } else tip.value.toDouble().formatPriceDecimal(binding.root.context)

            binding.textView.setTextColor(ContextCompat.getColor(binding.root.context, if (tip.isSelected) ColorRes.tip_selected_text else ColorRes.tip_default_text))
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, if (tip.isCustom) DrawableRes.ic_tip_custom else DrawableRes.ic_tip_default))
            binding.imageView.visibility = if (tip.isSelected) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the tip it
            // currently shows and not the one it showed before.
            binding.root.setOnClickListener { onItemClickListener(tip) }
        }
    }

    private companion object

    class TipDiffCallback : DiffUtil.ItemCallback<PreorderTip>() {
        /**
         * Items count as the same when both value and custom flag match. areContentsTheSame then
         * uses PreorderTip equality to decide whether a matched row must be rebound.
         */
        override fun areItemsTheSame(oldItem: PreorderTip, newItem: PreorderTip) = oldItem.value == newItem.value && oldItem.isCustom == newItem.isCustom
        override fun areContentsTheSame(oldItem: PreorderTip, newItem: PreorderTip) = oldItem == newItem
    }
}
