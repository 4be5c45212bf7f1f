/*
 * Shows one order-progress icon as either a tinted static image or a Lottie animation, and gives
 * it a background chosen by its status. setImage is the main entry: it first shows and sets up the
 * right child view for the icon, then applies the status background to both child views, so
 * whichever one is visible carries it. A new Lottie icon that arrives while an animation is still
 * running waits until that animation reaches its repeat point, unless it asks to show immediately.
 * The state shared between calls is the two child views and the animator listeners on the Lottie
 * view, which are cleared each time a Lottie icon is set.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.calleria.isRtl
import com.calleria.setLottieColor
import com.calleria.utils.getColorCompat
import l2.AchievementDetailsController
import l2.AdditionalMapper
import l2.CarPlateNumber
import l2.NavActionIds

class StatusIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because this view is passed as the parent, the layout is attached to it and root is this
     * view itself, so root.isVisible toggles the whole widget.
     */
    private val root = inflate(context, CarPlateNumber.viewStatusIcon, this)
    private val imageStatic = root.findViewById<ImageButton>(NavActionIds.imageStatic)
    private val imageLottie = root.findViewById<LottieAnimationView>(NavActionIds.imageLottie)
    /**
     * Raised elevation for bold statuses, in the pixel units View.elevation takes. It shadows the
     * View property of the same name, so inside the ImageView extensions it is reached through
     * this@StatusIconView.
     */
    private val elevation = 20f

    private fun View.setMirrored(mirrored: Boolean) {
        // Flips only when mirroring is requested and the layout is right-to-left. Otherwise scale
        // is reset to 1, so a reused view does not keep an earlier flip.
        scaleX = if (mirrored && isRtl) -1f else 1f
    }

    /**
     * The shadow colors and elevation are set only when elevation is true. When it is false, the
     * elevation is reset to zero.
     */
    private fun ImageView.setStatusBackground(color: Int, elevation: Boolean) {
        // The color argument is a drawable resource id, not a color value.
        background = ContextCompat.getDrawable(context, color)
        if (elevation) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, AchievementDetailsController.statusActive)
            outlineSpotShadowColor = ContextCompat.getColor(context, AchievementDetailsController.statusActive)
            this.elevation = this@StatusIconView.elevation
        } else {
            this.elevation = 0f
        }
    }

    private fun setAndPlayComposition(icon: OrderStatusImage.Icon.Lottie) {
        // Loads the composition synchronously on the calling thread. If the result has no value,
        // the previous composition stays in place, but the repeat count and playback below still
        // run.
        LottieCompositionFactory.fromRawResSync(context, icon.res).let { result ->
            result?.value?.let { composition ->
                imageLottie.setComposition(composition)
            }
        }
        // A repeating icon loops forever, and any other plays once.
        imageLottie.repeatCount = if (icon.repeat) LottieDrawable.INFINITE else 0
        imageLottie.playAnimation()
    }

    private fun ImageView.setDefault() {
        background = ContextCompat.getDrawable(context, AdditionalMapper.bgStatusDefault)
        this.elevation = 0f
    }

    private fun setImageIcon(icon: OrderStatusImage.Icon) {
        when (icon) {
            is OrderStatusImage.Icon.Lottie -> {
                root.isVisible = true
                imageStatic.isGone = true
                imageLottie.isVisible = true
                // Clearing listeners first drops a deferred switch queued by an earlier call, so
                // only the latest icon is ever applied.
                imageLottie.removeAllAnimatorListeners()
                imageLottie.setLottieColor(icon.color)
                // Swaps at once when asked to, or when nothing is playing. Otherwise the swap is
                // deferred so the current loop is not cut off mid-cycle.
                if (icon.showImmediate || !imageLottie.isAnimating) {
                    setAndPlayComposition(icon)
                } else {
                    // Switch to the new composition once the running animation reaches its repeat point
                    val listener = object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            // The listener removes itself so the switch happens on the first
                            // repeat only, not on every later loop.
                            imageLottie.removeAnimatorListener(this)
                            setAndPlayComposition(icon)
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    }
                    imageLottie.addAnimatorListener(listener)
                }
                // Mirroring is applied right away, even when the composition switch itself is
                // still deferred.
                imageLottie.setMirrored(icon.reverse)
            }

            is OrderStatusImage.Icon.Static -> {
                root.isVisible = true
                imageStatic.isVisible = true
                imageLottie.isGone = true
                imageStatic.setImageResource(icon.res)
                // icon.tint is a color resource resolved through getColorCompat and applied as a
                // single-state tint.
                imageStatic.imageTintList = ColorStateList.valueOf(context.getColorCompat(icon.tint))
                imageStatic.setMirrored(icon.reverse)
            }
        }
    }

    private fun setImageStatus(status: OrderStatusImage.Status) {
        when (status) {
            is OrderStatusImage.Status.Text -> {
                // Both views get the same background so the visible one always matches, and bold
                // decides whether the raised shadow is used.
                imageStatic.setStatusBackground(status.color, status.bold)
                imageLottie.setStatusBackground(status.color, status.bold)
            }

            is OrderStatusImage.Status.Normal -> {
                // Not-yet-reached steps get the inactive background with no elevation.
                imageStatic.setInactive()
                imageLottie.setInactive()
            }

            is OrderStatusImage.Status.Hidden -> {
                // Hidden steps get the default background with no elevation.
                imageStatic.setDefault()
                imageLottie.setDefault()
            }
        }
    }

    private fun ImageView.setInactive() {
        background = ContextCompat.getDrawable(context, AdditionalMapper.bgStatusInactive)
        this.elevation = 0f
    }

    /**
     * Overrides only until the next setImage call, which replaces both backgrounds again.
     */
    fun setBackgroundRes(res: Int) {
        imageStatic.setBackgroundResource(res)
        imageLottie.setBackgroundResource(res)
    }

    fun setImage(item: OrderStatusImage) {
        // The icon is set before the status, so the background is applied after the visible child
        // view has been chosen.
        setImageIcon(item.icon)
        setImageStatus(item.status)
    }

    private companion object
}
