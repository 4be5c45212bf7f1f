/*
 * Renders one service box with a title, a subtitle, an optional coloured label and an image, and a
 * click passes the box to onBoxClick. The label shows only when it exists, its text is not blank
 * and both colour strings parse. A parse failure is reported to Crashlytics and to ErrorLogger and
 * hides the label, so the bind does not fail.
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
import itembinding.ServicesBoxItemBinding
import logging.ErrorLogger

class ServicesBoxItem(
    val data: SuperAppBox,
    private var onBoxClick: ((SuperAppBox) -> Unit)? = null
) : BaseAdapterItem(ResourceIds.servicesBoxItem) {

    override fun getModelIdentifier() = data

    override fun renderView(view: View, position: Int, payload: List<Any>?) {
        val binding = ServicesBoxItemBinding.bind(view)
        binding.title.text = data.title
        binding.subtitle.text = data.subtitle
        // Starts false, is set from the label text, and is forced back to false if a colour fails
        // to parse.
        var showLabel = false
        val label = data.label
        if (label == null) binding.label.isGone = true
        else {
            showLabel = label.text.isNotBlank()
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, such
                // as "#12", and the catch below handles it.
                binding.label.setTextColor(Color.parseColor(label.textColor))
                binding.label.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(label.backgroundColor))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ErrorLogger.reportException(e)
                // If only the background colour failed, the text colour set above stays applied,
                // but the label is hidden anyway.
                showLabel = false
            }
            // The text is set even when the label ends up hidden.
            binding.label.text = label.text
            binding.label.isVisible = showLabel
        }
        runCatching {
            Glide.with(binding.root)
                .load(data.image)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.image)
        }
        binding.root.setSafeClickListener {
            onBoxClick?.invoke(data)
        }
    }
}
