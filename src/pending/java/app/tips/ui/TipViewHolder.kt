package app.tips.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.PreorderTip
import app.databinding.TextImageItemBinding
import app.tips.R
import com.calleria.NumberFormatUtil
import com.calleria.utils.dpToPxInt

internal class TipViewHolder(
    private val binding: TextImageItemBinding,
    private val onItemClickListener: (PreorderTip) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val defaultPaddingStart = binding.root.paddingStart
    private val defaultPaddingEnd = binding.root.paddingEnd

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun bind(tip: PreorderTip) {
        binding.apply {
            // Set up custom tip display
            if (tip.custom) {
                // Adjust padding for custom tips
                val horizontalPadding = if (tip.selected) 12.dpToPxInt() else 21.dpToPxInt()
                // Relative padding keeps start and end correct in right-to-left layouts. Only the
                // horizontal padding changes: a selected custom tip shows its icon and gets 12dp
                // instead of 21dp.
                root.setPaddingRelative(
                    horizontalPadding,
                    root.paddingTop,
                    horizontalPadding,
                    root.paddingBottom,
                )
                // Show icon for custom tips
                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_custom_tip,
                    ),
                )
                // A custom tip shows its icon only while selected.
                icon.visibility = if (tip.selected) View.VISIBLE else View.GONE
            } else {
                // Restore the layout's horizontal padding for standard tips
                root.setPaddingRelative(
                    defaultPaddingStart,
                    root.paddingTop,
                    defaultPaddingEnd,
                    root.paddingBottom,
                )
                // Hide icon for standard tips
                icon.visibility = View.GONE
            }

            // Update background color based on selection state
            root.background =
                DrawableCompat.wrap(root.background).mutate().apply {
                    // The wrapped drawable is mutated first, so this tint stays on this row rather
                    // than spreading to other views that share the same background state.
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(
                            root.context,
                            if (tip.selected) {
                                R.color.tip_accent
                            } else {
                                R.color.tip_background
                            },
                        ),
                    )
                }

            // Set display text based on selection and custom status
            textView.text =
                when {
                    // Branch order matters. A custom tip shows its amount only when selected, and
                    // the zero check is reached only for standard tips. So a selected custom tip
                    // of 0 shows a formatted price.
                    tip.custom && tip.selected -> {
                        // Show selected custom amount
                        NumberFormatUtil.formatPriceDecimal(tip.value.toDouble(), root.context)
                    }
                    tip.custom -> {
                        // Show label for unselected custom tip
                        root.context.getText(R.string.custom_tip_label)
                    }
                    // A standard tip of 0 shows a label instead of a formatted price.
                    tip.value == 0 -> {
                        // Show label for zero value
                        root.context.getText(R.string.zero_tip_label)
                    }
                    else -> {
                        // Show formatted price for standard tips
                        NumberFormatUtil.formatPriceDecimal(
                            tip.value.toDouble(),
                            root.context,
                        )
                    }
                }
            // Update text color based on selection state
            textView.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (tip.selected) R.color.tip_selected_text else R.color.tip_accent,
                ),
            )

            // Set click handler
            root.setOnClickListener {
                // Each bind replaces the listener, so a recycled view reports the tip it currently
                // shows.
                onItemClickListener.invoke(tip)
            }
        }
    }

    private companion object
}
