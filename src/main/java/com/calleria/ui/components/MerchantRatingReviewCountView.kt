/*
 * A horizontal row showing a rating number, a review-count caption and an optional icon, with a
 * replaceable tap callback. The click handler is wired once at inflation and reads onClickListener
 * only at tap time, so setOnClickListener may be called at any point and null turns taps into
 * no-ops.
 */
package com.calleria.ui.components

import V4.Colors
import V4.Drawables
import V4.Strings
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calleria.layoutInflaterOf
import com.calleria.setBackgroundTint
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import app.databinding.IconTextBinding

class MerchantRatingReviewCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = IconTextBinding.inflate(layoutInflaterOf(), this).apply {
        orientation = LinearLayout.HORIZONTAL
        background = ContextCompat.getDrawable(context, Drawables.rating_background)
        root.setPaddingRelative(8.dpToPxInt(), root.paddingTop, 8.dpToPxInt(), root.paddingBottom)

        // Inside this apply, orientation, background and rootView resolve to this LinearLayout,
        // since the binding has no such members. Before the view is added to a parent, rootView is
        // this view itself.
        rootView.setOnSafeClickListener {
            onClickListener?.invoke()
        }
    }

    private var onClickListener: (() -> Unit)? = null

    fun showRating(
        rating: Double,
        reviewCount: String,
        showArrow: Boolean,
        highlight: Boolean = false,
    ) {
        if (highlight) {
            binding.root.setBackgroundTint(Colors.rating_highlight_background)

            binding.titleView.setTextColor(
                ContextCompat.getColor(context, Colors.rating_highlight_title)
            )
            binding.subtitleView.setTextColor(
                ContextCompat.getColor(context, Colors.rating_highlight_subtitle)
            )
        }

        // Double.toString renders 4.5 as "4.5" and 4.0 as "4.0".
        binding.titleView.text = rating.toString()
        binding.subtitleView.text = resources.getString(Strings.text_rating_count, reviewCount)

        binding.iconView.visibility = if (showArrow) VISIBLE else GONE
    }

    fun setOnClickListener(listener: (() -> Unit)?) {
        onClickListener = listener
    }
}
