/*
 * Renders one service entry in a modal with the same label rules as the services box, but it fills
 * the subtitle from the description and reports a position with each click. The label is hidden
 * when absent and is shown only when its text is not blank and both colour strings parse. Any
 * parse failure is recorded in Crashlytics and ErrorLogger instead of being thrown.
 */
package com.calleria.forefront.homepage.presentation.adapter.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.ui.base.adapter.BaseAdapterItem
import com.calleria.utils.setSafeClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import itembinding.ServicesModalItemBinding
import logging.ErrorLogger

class ServicesModalItem(
    val data: SuperAppBox,
    var onBoxClick: ((SuperAppBox, Int) -> Unit)? = null
) : BaseAdapterItem(ResourceIds.servicesModalItem) {

    override fun getModelIdentifier() = data

    override fun renderView(view: View, position: Int, payload: List<Any>?) {
        val binding = ServicesModalItemBinding.bind(view)
        binding.title.text = data.title
        binding.subtitle.text = data.description
        var showLabel = false
        val label = data.label
        // With no label the view is removed from layout; isVisible = false below also gives GONE,
        // so both hidden cases look the same.
        if (label == null) binding.label.isGone = true
        else {
            showLabel = label.text.isNotBlank()
            try {
                binding.label.setTextColor(Color.parseColor(label.textColor))
                binding.label.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(label.backgroundColor))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ErrorLogger.reportException(e)
                // If only the background parse failed, the text colour set just above stays
                // applied, though the label is hidden.
                showLabel = false
            }
            binding.label.text = label.text
            binding.label.isVisible = showLabel
        }
        runCatching {
            Glide.with(binding.root)
                .load(data.image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.image)
        }
        // The click reports a one-based position
        binding.root.setSafeClickListener {
            // The first row, position 0, is reported as 1.
            onBoxClick?.invoke(data, position + 1)
        }
    }
}
