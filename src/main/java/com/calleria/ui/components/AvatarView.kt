/*
 * Shows a profile avatar, either as a circle-cropped photo loaded with Glide or as centred
 * initials text when there is no photo. Both entry points first call showInitials, which sets the
 * initials and picks which child is visible, and then start or clear the Glide load on the image.
 */
package com.calleria.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

/**
 * The profile picture: the photo when there is one, otherwise the initials of the name.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initialsText = TextView(context).apply { gravity = Gravity.CENTER }
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(initialsText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The image is added second, so it sits above the initials, and both children fill the
        // frame.
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadImage(url: String?, name: String) {
        showInitials(name, hasImage = !url.isNullOrBlank())
        // Clearing cancels any earlier load for this view, so a late photo cannot reappear over
        // the initials.
        if (url.isNullOrBlank()) Glide.with(this).clear(image) else Glide.with(this).load(url).circleCrop().into(image)
    }

    fun setImage(bitmap: Bitmap, name: String) {
        showInitials(name, hasImage = true)
        Glide.with(this).load(bitmap).circleCrop().into(image)
    }

    private fun showInitials(name: String, hasImage: Boolean) {
        initialsText.text = name.initials()
        initialsText.isVisible = !hasImage
        image.isVisible = hasImage
    }
}
