/*
 * A card row that fills its item layout from two optional XML drawables, a service icon and an
 * arrow, and from later calls to bind. The attributes are read only once, in init, while bind can
 * run many times on a reused view and resets mirroring, the subtitle and the divider each time. An
 * image hidden in init appears again only if bind is given an icon; nothing in this class shows
 * the arrow image again.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.core.merchant.DeliveryAttrs
import com.calleria.layoutInflaterOf
import app.ui.merchant.ItemCardBinding

class DeliveryItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding = ItemCardBinding.inflate(layoutInflaterOf(), this)

    init {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, DeliveryAttrs.STYLEABLE, 0, 0)
            // The try/finally makes sure the typed array is recycled even if reading a drawable
            // throws.
            try {
                val serviceIcon = typedArray.getDrawable(DeliveryAttrs.SERVICE_ICON)
                if (serviceIcon != null) {
                    binding.primaryImage.setImageDrawable(serviceIcon)
                } else {
                    // If the layout sets no service icon, the image starts out GONE, so the title
                    // area gets no empty icon slot.
                    binding.primaryImage.visibility = GONE
                }

                // Set arrow icon
                val arrowIcon = typedArray.getDrawable(DeliveryAttrs.ARROW_ICON)
                if (arrowIcon != null) {
                    binding.secondaryImage.setImageDrawable(arrowIcon)
                } else {
                    binding.secondaryImage.visibility = GONE
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun bind(
        title: String,
        subtitle: String? = null,
        isNext: Boolean,
        showDivider: Boolean = true,
        icon: Int? = null
    ) {
        // scaleX is set to -1 for a next item and back to 1 otherwise, so a reused view matches
        // the latest bind.
        binding.primaryImage.scaleX = if (isNext) -1f else 1f
        binding.secondaryImage.scaleX = if (isNext) -1f else 1f
        binding.titleText.text = title
        subtitle?.let {
            binding.subtitleText.visibility = VISIBLE
            binding.subtitleText.text = it
        } ?: run {
            binding.subtitleText.visibility = GONE
        }
        binding.divider.visibility = if (showDivider) VISIBLE else GONE
        // A null icon leaves the primary image and its visibility as they were, so a reused view
        // keeps the icon from an earlier bind.
        icon?.let { binding.primaryImage.setImageResource(it); binding.primaryImage.visibility = VISIBLE }
    }
}
