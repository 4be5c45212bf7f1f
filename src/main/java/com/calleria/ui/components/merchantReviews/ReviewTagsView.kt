/*
 * Shows a list of strings as styled TextView tags inside a ConstraintLayout. setData rebuilds the
 * children from scratch and then registers the new tags' ids with the inflated tagsGroup through
 * its referencedIds.
 */
package com.calleria.ui.components.merchantReviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.ReviewTagsViewBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DrawableRes

/**
 * A constraint layout that displays tags with given data.
 */
class ReviewTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout's views, including tagsGroup, as direct
     * children.
     */
    private val binding: ReviewTagsViewBinding = ReviewTagsViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets a list of string data to display tags.
     * @param data List of strings to be displayed as tags.
     */
    fun setData(data: List<String>) {
        // Clears the tags from a previous call, but also detaches tagsGroup and any other inflated
        // views, so tagsGroup is added back below.
        removeAllViews()
        val container = binding.tagsGroup
        addView(container)
        val referencedIds = mutableListOf<Int>()
        for (i in data.indices) {
            val tag = TextView(context).apply {
                // A generated id is needed because tagsGroup refers to its members by id.
                id = View.generateViewId()
                text = data[i]
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                setTextAppearance(ComposeDefaults.reviewTagTextAppearance)
                setTextColor(ContextCompat.getColor(context, ColorAndDrawableIds.reviewTagText))
                background = ContextCompat.getDrawable(
                    context,
                    DrawableRes.reviewTagBackground
                )
            }
            addView(tag)
            referencedIds.add(tag.id)
        }
        // Replaces the whole id set, so tags from an earlier call are no longer referenced; an
        // empty list gives an empty array.
        container.referencedIds = referencedIds.toIntArray()
    }
}
