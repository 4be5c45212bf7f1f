/*
 * A smaller card row that reads the same two drawables as the larger row, plus a line limit, from
 * XML, and is then filled through bind. bind can recolour the view first, then sets mirroring, the
 * texts, the divider, the icon, the arrow's visibility and the root's enabled state, in that
 * order. The texts are crossed: the title goes into subtitleText and the subtitle into titleText.
 * So the line limit from XML caps the subtitle line, not the title. setDividerVisibility changes
 * only the divider after a bind.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.DeliveryAttrs
import com.calleria.layoutInflaterOf
import com.calleria.setBackgroundTint
import app.ui.merchant.ItemCardSecondaryBinding

class DeliveryItemViewSmall @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding = ItemCardSecondaryBinding.inflate(layoutInflaterOf(), this)

    init {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, DeliveryAttrs.STYLEABLE, 0, 0)
            try {
                val serviceIcon = typedArray.getDrawable(DeliveryAttrs.SERVICE_ICON)
                if (serviceIcon != null) {
                    binding.primaryImage.setImageDrawable(serviceIcon)
                } else {
                    binding.primaryImage.visibility = GONE
                }

                // Set arrow icon
                val arrowIcon = typedArray.getDrawable(DeliveryAttrs.ARROW_ICON)
                if (arrowIcon != null) {
                    binding.secondaryImage.setImageDrawable(arrowIcon)
                } else {
                    binding.secondaryImage.visibility = GONE
                }

                // When the attribute is absent the limit defaults to 1. It is applied to
                // titleText, which bind fills with the subtitle.
                val maxLines = typedArray.getInt(DeliveryAttrs.MAX_LINES, 1)
                binding.titleText.maxLines = maxLines
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Runs only when bind passes applyColors = true. A later bind with false does not undo these
     * colours, so a reused view keeps them.
     */
    private fun applyColors() {
        binding.layout.setBackgroundTint(ColorRes.BLOCK_BACKGROUND)
        binding.primaryImage.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.ICON_TINT))
        binding.divider.setBackgroundColor(ContextCompat.getColor(context, ColorRes.DIVIDER))
        val primaryColor: Int = ContextCompat.getColor(context, ColorRes.TITLE)
        val secondaryColor: Int =
            ContextCompat.getColor(context, ColorRes.SUBTITLE)
        // Here subtitleText takes the TITLE colour and titleText the SUBTITLE colour, matching
        // bind, which puts title into subtitleText.
        binding.subtitleText.setTextColor(primaryColor)
        binding.titleText.setTextColor(secondaryColor)
    }

    /**
     * isWithArrow defaults to isEnabled, so a disabled row hides its arrow unless the caller
     * passes isWithArrow = true.
     */
    fun bind(
        title: String,
        subtitle: String? = null,
        isNext: Boolean,
        showDivider: Boolean = true,
        isEnabled: Boolean = true,
        isWithArrow: Boolean = isEnabled,
        applyColors: Boolean = false,
        icon: Int? = null
    ) {
        if (applyColors) applyColors()
        // Both icons are mirrored when isNext is true and shown unmirrored otherwise.
        binding.primaryImage.scaleX = if (isNext) -1f else 1f
        binding.secondaryImage.scaleX = if (isNext) -1f else 1f
        // The title goes into subtitleText and the subtitle into titleText; the subtitle line is
        // hidden when subtitle is null.
        binding.subtitleText.text = title
        subtitle?.let {
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = it
        } ?: run {
            binding.titleText.visibility = GONE
        }
        binding.divider.visibility = if (showDivider) VISIBLE else GONE
        icon?.let {
            binding.primaryImage.setImageResource(it); binding.primaryImage.visibility =
                VISIBLE
        }
        // This overrides the GONE set in init: with isWithArrow true and no arrow attribute, the
        // image view becomes visible but has no drawable.
        binding.secondaryImage.visibility = if (isWithArrow) VISIBLE else GONE
        // Only the root is enabled or disabled here; the child views keep their own enabled state.
        binding.root.isEnabled = isEnabled
    }

    /**
     * Changes the divider alone, without a full bind, for example when a row becomes or stops
     * being the last one.
     */
    fun setDividerVisibility(isVisible: Boolean) {
        binding.divider.visibility = if (isVisible) VISIBLE else GONE
    }
}
