/*
 * A heart icon in a container that switches between outline and filled states and gives haptic and
 * animated feedback on tap. The constructor reads background, elevation and icon tint from XML
 * attributes. defaultColor holds the non-favourite tint and is read again by setFavourite. Taps do
 * nothing until setItemClickedListener routes them through handleClick, which runs the feedback
 * before the caller's callback.
 */
package com.calleria.ui.components

import V4.Anims
import V4.Colors
import V4.Drawables
import V4.Styleables
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import com.calleria.layoutInflaterOf
import com.calleria.utils.VibrationHelper
import app.databinding.FavouriteHeartButtonBinding

class FavouriteHeartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: FavouriteHeartButtonBinding =
        FavouriteHeartButtonBinding.inflate(layoutInflaterOf(), this)

    private val clickAnimation: Animation = AnimationUtils.loadAnimation(context, Anims.favourite_click)

    /**
     * Starts white and may be replaced by the iconColor attribute or by setFavourite(..., true).
     */
    private var defaultColor = Color.WHITE

    init {
        // A view built in code without attrs gets no styling here, and defaultColor stays white.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                attrs, Styleables.FavouriteHeartButton, 0, 0
            ).apply {
                try {
                    binding.container.background = getDrawable(Styleables.FavouriteHeartButton_background)
                    binding.container.elevation = getDimension(Styleables.FavouriteHeartButton_elevation, 0f)

                    // icon color
                    defaultColor = getColor(Styleables.FavouriteHeartButton_iconColor, Color.WHITE)
                    ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(defaultColor))
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun handleClick(
        itemClickedListener: () -> Unit,
        @Suppress("UNUSED_PARAMETER") v: View
    ) {
        // API 30 (R) and up uses the view's CONFIRM haptic, while older versions fall back to
        // VibrationHelper with 80L.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.icon.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        } else {
            VibrationHelper.vibrate(this.context, 80L)
        }
        binding.icon.startAnimation(clickAnimation)
        itemClickedListener()
    }

    fun setItemClickedListener(itemClickedListener: () -> Unit) {
        binding.container.setOnClickListener { v -> handleClick(itemClickedListener, v) }
    }

    /**
     * updateDefaultColor switches the non-favourite tint to light slate gray for this call and
     * every later call.
     */
    fun setFavourite(isFavourite: Boolean, updateDefaultColor: Boolean = false) {
        val favouriteColor: Int = context.getColor(Colors.attr_rose_red)

        if (updateDefaultColor) {
            defaultColor = context.getColor(Colors.attr_light_slate_gray)
        }

        // Tint and drawable change together: setFavourite(true) gives the filled heart in rose
        // red, and setFavourite(false) gives the border heart in defaultColor.
        ImageViewCompat.setImageTintList(
            binding.icon,
            ColorStateList.valueOf(
                if (!isFavourite) defaultColor else favouriteColor
            )
        )

        val imageResource = if (!isFavourite) {
            Drawables.attr_favourite_border
        } else Drawables.attr_favourite_filled
        binding.icon.setImageResource(imageResource)
    }
}
