/*
 * Provides Kotlin extension helpers that style and show Android views: a custom toast, a snackbar,
 * Balloon tooltips, Lottie tinting, shimmer toggles, gradient text, compound drawables, background
 * tints and app bar elevation. Each helper works only on the receiver view and its arguments, and
 * no state is kept between calls. showCopyTooltip goes through showTooltipTop, setShimmerVisible
 * goes through setShimmerActive, and applyDefaultGradient goes through applyGradientText. Colors
 * and drawables are passed as resource ids and resolved against the view's context when the helper
 * runs.
 */
package com.calleria

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.k_2
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.calleria.ui.UiAttrs
import com.calleria.ui.UiDimens
import com.calleria.ui.UiDrawables
import com.calleria.ui.UiFonts
import com.calleria.ui.UiIds
import com.calleria.ui.UiIntegers
import com.calleria.ui.UiSizes
import com.calleria.ui.UiStyles
import com.calleria.utils.dpToPx
import com.calleria.utils.getColorCompat
import com.calleria.utils.getViewColor
import com.calleria.utils.isDarkMode
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * Builds a new view tree on every call. The toast is pinned to the top and stretched across the
 * width, shifted down by yOffset. The text view sits inside a FrameLayout whose horizontal padding
 * keeps it inset from the screen edges.
 */
inline fun Toast.showStyledToast(
    context: Context,
    text: CharSequence,
    duration: Int = Toast.LENGTH_LONG,
    yOffset: Int = dpToPx(12),
    horizontalPadding: Int = dpToPx(12),
    @ColorRes backgroundColor: Int = UiDimens.toastBackground,
    @ColorRes textColor: Int = UiDimens.toastText,
    @StyleRes textAppearance: Int = UiStyles.toastTextAppearance,
    @DrawableRes iconRes: Int? = null,
    block: (TextView.() -> Unit)? = null
) {
    val container = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only the left and right padding are replaced. Top and bottom keep the container's
        // current values.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    val textView = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.text = text
        // The text appearance is applied before the explicit text color, so textColor wins over
        // any color in the style.
        setTextAppearance(textAppearance)
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(context.getColorCompat(textColor))
        // Only when iconRes is given does the icon go at the start edge, with 12 dp between icon
        // and text. A null iconRes leaves the text without a drawable.
        iconRes?.let {
            compoundDrawablePadding = dpToPx(12)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, it),
                null,
                null,
                null
            )
        }
        setPaddingRelative(
            dpToPx(18),
            dpToPx(12),
            dpToPx(18),
            dpToPx(12)
        )
        background = ContextCompat.getDrawable(context, UiDrawables.toastBackground)
        // The tint is set after the background drawable so it colors that drawable.
        backgroundTintList = ColorStateList.valueOf(context.getColorCompat(backgroundColor))

        // block runs last, so anything it sets overrides the styling above.
        block?.invoke(this)
    }

    container.addView(textView)
    // FILL_HORIZONTAL with an x offset of 0 makes the toast span the width, and yOffset is
    // measured down from the top edge.
    setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, yOffset)
    setDuration(duration)
    setView(container)
    show()
}

fun LottieAnimationView.tintLottieAnimation(@ColorRes colorRes: Int) {
    val color = getViewColor(colorRes)
    val colorFilter = SimpleColorFilter(color)
    // The "**" key path matches every layer of the animation, so the color filter reaches all of
    // its content.
    val keyPath = KeyPath("**")
    val propertyValue = LottieValueCallback<ColorFilter>(colorFilter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, propertyValue)
}

fun ViewGroup.animateBoundsChange(
) {
    // Only layout changes made after this call, within this group, are animated. Call it before
    // changing the children's bounds.
    TransitionManager.beginDelayedTransition(
        this,
        ChangeBounds()
    )
}

fun LottieAnimationView.hideAndCancel() {
    k()
    visibility = View.GONE
}

fun View.colorDrawable(@ColorRes colorRes: Int) = ColorDrawable(ContextCompat.getColor(context, colorRes))

fun View.showCopyTooltip(
    tooltipText: String,
    copyValue: String,
    context: Context,
    lifecycleOwner: LifecycleOwner?,
    textSize: Float = 16f,
    offset: Int = dpToPx(-10)
) {
    // The value is copied before the tooltip appears.
    ClipboardHelper.copyText(context, copyValue, copyValue)
    showTooltipTop(
        tooltipText,
        lifecycleOwner,
        yOffset = -offset,
        textSize = textSize
    )
}

fun LottieAnimationView.showAndPlay() {
    w()
    visibility = View.VISIBLE
}

inline fun View.withStyledAttributes(
    attrs: AttributeSet?,
    styleable: IntArray,
    block: (TypedArray) -> Unit
) {
    // When attrs is null the block is skipped entirely. The default style attribute and style
    // resource are both 0, so values come only from attrs and the theme.
    attrs?.let {
        val typedArray = context.theme.obtainStyledAttributes(it, styleable, 0, 0)
        try {
            block(typedArray)
        } finally {
            // The finally block recycles the TypedArray even if block throws.
            typedArray.recycle()
        }
    }
}

fun RecyclerView.removeItemDecorationsOfType(clazz: Class<*>) {
    // Matches are collected in a full pass first, so the index loop reads against a count that
    // does not change under it.
    val toRemove = mutableListOf<RecyclerView.ItemDecoration>()
    for (i in 0 until itemDecorationCount) {
        val decoration = getItemDecorationAt(i)
        // The check uses exact class equality, so subclasses of clazz are not matched.
        if (clazz == decoration.javaClass) {
            toRemove.add(decoration)
        }
    }
    toRemove.forEach { decoration ->
        l1(decoration)
    }
}

fun RecyclerView.clearItemDecorations() {
    // The loop ends only once itemDecorationCount reaches 0. It does nothing if there are none.
    while (itemDecorationCount > 0) {
        m1(0)
    }
}

fun View.setBackgroundWithTint(@DrawableRes backgroundRes: Int, @ColorRes tintRes: Int) {
    setBackgroundResource(backgroundRes)
    // The resource is set first so the tint applies to that new background.
    setBackgroundTint(tintRes)
}

fun View.setBackgroundTint(@ColorRes colorRes: Int) {
    val color = context.getColorCompat(colorRes)
    backgroundTintList = ColorStateList.valueOf(color)
}

@SuppressLint("PrivateResource")
fun AppBarLayout.applyElevationAnimator(elevation: Float) {
    val animDuration = resources.getInteger(UiIntegers.appBarElevationAnimDuration).toLong()

    // StateListAnimator uses the first state set that matches, so the order here matters. Enabled
    // and liftable but not lifted (the minus sign means the state is absent) drops to 0. Any other
    // enabled state rises to the given elevation. The empty set catches disabled views and jumps
    // to 0 with no animation.
    val saner = StateListAnimator().apply {
        addState(
            intArrayOf(
                android.R.attr.state_enabled,
                UiAttrs.stateLiftable,
                -UiAttrs.stateLifted
            ),
            ObjectAnimator.ofFloat(this@applyElevationAnimator, "elevation", 0f).apply {
                duration = animDuration
            }
        )
        addState(
            intArrayOf(android.R.attr.state_enabled),
            ObjectAnimator.ofFloat(this@applyElevationAnimator, "elevation", elevation).apply {
                duration = animDuration
            }
        )
        addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this@applyElevationAnimator, "elevation", 0f).apply {
                duration = 0
            }
        )
    }

    stateListAnimator = saner
}

inline fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
}

inline fun TextView.setDrawableStartRes(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

inline fun TextView.setDrawableStart(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun TextInputLayout.setHelperTextWithBackground(text: String?) {
    // Only null picks the plain background. An empty string counts as helper text and gets the
    // helper background. If editText is null, only the helper text changes.
    if (text == null) {
        setHelperText(null)
        editText?.setBackgroundResource(UiDrawables.editTextBackground)
    } else {
        setHelperText(text)
        editText?.setBackgroundResource(UiDrawables.editTextHelperBackground)
    }
}

/**
 * Applies a repeating linear gradient to this [TextView]'s text.
 *
 * The gradient is constructed using the provided [colors] and repeats across the width of the text.
 * It is applied to the paint shader, overriding any previous shader.
 *
 * @param colors The color values to apply as part of the gradient.
 */
fun TextView.applyGradientText(vararg colors: Int) {
    // The width is measured once, from the current text, so later text changes keep the old
    // gradient span. Example: a width of 200 px and a textSize of 40 px give a diagonal gradient
    // from (0,0) to (200,40) that repeats beyond it.
    val textWidth = paint.measureText(text.toString())
    paint.shader = LinearGradient(
        0f,
        0f,
        textWidth,
        textSize,
        colors,
        null,
        Shader.TileMode.REPEAT
    )
}

fun ShimmerFrameLayout.setShimmerActive(isActive: Boolean) {
    if (isActive) {
        // The false argument shows the shimmer without the start flag.
        showShimmer(false)
        e()
    } else {
        a()
    }
}

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    // The shimmer state is switched before the visibility changes.
    setShimmerActive(visible)
    isVisible = visible
}

fun TextView.applyDefaultGradient() {
    applyGradientText(
        ContextCompat.getColor(context, UiDimens.gradientStart),
        ContextCompat.getColor(context, UiDimens.gradientEnd)
    )
}

fun View.setOutlineShadowColors() {
    // In dark mode both outline shadow colors become transparent. Otherwise both use the same
    // shadow color.
    if (context.isDarkMode()) {
        outlineSpotShadowColor = Color.TRANSPARENT
        outlineAmbientShadowColor = Color.TRANSPARENT
    } else {
        outlineSpotShadowColor = context.getColor(UiDimens.shadow)
        outlineAmbientShadowColor = context.getColor(UiDimens.shadow)
    }
}

fun TextView.setTextOrHide(textValue: CharSequence?) {
    // Whitespace-only text also hides the view, and its text is cleared so no stale value remains.
    if (textValue.isNullOrBlank()) {
        text = null
        isGone = true
    } else {
        text = textValue
        isVisible = true
    }
}

fun View.showSnackbar(
    @StringRes messageRes: Int,
    duration: Int,
    action: SnackbarAction?
) {
    val snackbarView = Snackbar.make(
        this,
        messageRes,
        duration
    )
    val snackbarLayout = snackbarView.J()
    val textView: TextView = snackbarLayout.findViewById(UiIds.snackbarText)
    // Up to two lines lets longer messages wrap instead of being cut to one.
    textView.maxLines = 2
    textView.gravity = Gravity.CENTER_VERTICAL
    ViewCompat.x0(snackbarLayout, 6f)
    // This cast assumes the snackbar layout has MarginLayoutParams. It sets 32 dp side and bottom
    // margins and no top margin.
    snackbarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(
            dpToPx(32),
            dpToPx(0),
            dpToPx(32),
            dpToPx(32)
        )
    }
    snackbarLayout.background = ContextCompat.getDrawable(
        snackbarLayout.context,
        UiDrawables.snackbarBackground
    )
    // Without an action, no action button is added.
    if (action != null) {
        snackbarView.t0(Color.WHITE)
        snackbarView.setAction(action.label, SnackbarActionClickListener(action))
    }
    snackbarView.Z()
}

/**
 * onDismiss is noinline because it is kept inside the dismiss listener lambda, which outlives this
 * call. A null lifecycleOwner is passed straight to the builder.
 */
inline fun View.showTooltipTop(
    text: String,
    lifecycleOwner: LifecycleOwner?,
    xOffset: Int = 0,
    yOffset: Int = 0,
    autoDismissMillis: Long = 2000L,
    dismissOnTouchOutside: Boolean = true,
    arrowPosition: Float = 0.5f,
    arrowColor: Int? = null,
    backgroundColor: Int? = null,
    textSize: Float = 16f,
    padding: Int = 16,
    noinline onDismiss: (() -> Unit)? = null
) {
    val tooltip = Balloon.Builder(context)
        .e1(Int.MIN_VALUE)
        .q1(text)
        .r1(UiDimens.tooltipText)
        .s1(textSize)
        .Y0(padding)
        .l1(8)
        .p1(UiSizes.tooltipSize)
        .c1(8f)
        .V0(UiDrawables.tooltipBackground)
        .a1(UiDimens.tooltipBackground)
        .setBalloonAnimation(BalloonAnimation.FADE)
        .setLifecycleOwner(lifecycleOwner)
        .d1(dismissOnTouchOutside)
        .Z0(autoDismissMillis)
        .X0(arrowPosition)
        .apply {
            // The optional colors are applied only when given, and the font only when the lookup
            // returns one.
            backgroundColor?.let { h1(it) }
            arrowColor?.let { i1(it) }
            ResourcesCompat.g(context, UiFonts.tooltipFont)?.let { setTextTypeface(it) }
            j1 { onDismiss?.invoke() }
        }
        .a()

    // The tooltip is shown anchored to this view, shifted by xOffset and yOffset.
    tooltip.O0(this, xOffset, yOffset)
}
