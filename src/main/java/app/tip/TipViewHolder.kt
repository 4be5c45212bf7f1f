/*
 * Draws one tip row: an icon for a selected custom tip, background tint and text colour that
 * follow selection, and a label chosen from the tip's kind and value. A click reports the bound
 * tip to the adapter's callback.
 */
package app.tip

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cart.PreorderTip
import app.databinding.TextImageItemBinding
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import com.calleria.formatPriceDecimal

class TipViewHolder(
    private val binding: TextImageItemBinding,
    private val onItemClickListener: (PreorderTip) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tip: PreorderTip) {
        // The icon is visible only for a selected custom tip. Preset tips hide it, which also
        // clears visibility left over from a recycled row.
        if (tip.isCustom) {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableIds.tipIcon))
            binding.imageView.isVisible = tip.isSelected
        } else {
            binding.imageView.isVisible = false
        }

        // mutate gives this row its own drawable state, so the tint does not spread to other views
        // that share the background resource.
        val drawable =
            DrawableCompat.wrap(binding.root.background)
                .mutate()
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(
                binding.root.context,
                if (tip.isSelected) ColorIds.selectedBackground else ColorIds.unselectedBackground,
            ),
        )
        binding.root.background = drawable

        binding.textView.text =
            when {
                // Custom is checked before zero, so a selected custom tip of 0 shows a formatted
                // 0, not the no-tip label. An unselected custom tip shows its label whatever its
                // value.
                tip.isCustom ->
                    when {
                        tip.isSelected -> tip.value.toDouble().formatPriceDecimal(binding.root.context)
                        else -> binding.root.context.getText(StringIds.customTipLabel)
                    }
                tip.value == 0 -> binding.root.context.getText(StringIds.noTipLabel)

                else -> tip.value.toDouble().formatPriceDecimal(binding.root.context)
            }

        binding.textView.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (tip.isSelected) ColorIds.selectedText else ColorIds.unselectedText,
            ),
        )

        // The listener is set again on every bind so a recycled row reports its current tip.
        binding.root.setOnClickListener {
            onItemClickListener(tip)
        }
    }
}
