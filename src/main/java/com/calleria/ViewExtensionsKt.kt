/*
 * Extension helpers for Android views: tooltips, toasts, snackbars, Lottie and shimmer visibility,
 * text styling, backgrounds, tints and RecyclerView decorations. Most are one-shot setters on the
 * receiver. The popup helpers build a fully configured widget and show it immediately, and
 * showCopyTooltip chains a clipboard copy into showBalloon. Functions that obtain a TypedArray
 * recycle it in a finally block, so a throwing attribute read still releases the array.
 */
package com.calleria

import V4.ColorAndDrawableIds
import V4.ComposeDefaults
import V4.DimenRes
import V4.DrawableRes
import V4.IdResources
import V4.LayoutIds
import V4.MiscIds
import V4.ResourceIds
import com.calleria.ui.UiAttrs
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getFloatOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

/**
 * Shows a fading tooltip above this view that closes after durationMillis or on an outside touch.
 * Optional colors override the resource defaults, and onDismiss runs when it closes.
 */
fun View.showBalloon(
    text: String,
    lifecycleOwner: LifecycleOwner?,
    xOffset: Int = 0,
    yOffset: Int = 0,
    durationMillis: Long = PopupDuration.SHORT.value,
    dismissOnTouchOutside: Boolean = true,
    arrowPosition: Float = 0.5f,
    backgroundColor: Int? = null,
    textColor: Int? = null,
    textSize: Float = 16f,
    arrowSize: Int = 16,
    onDismiss: (() -> Unit)? = null,
) {
    // The text and background colors set from resources in this chain are only defaults. The
    // explicit color calls below run later and replace them.
    val balloon =
        Balloon.Builder(context)
            .setWidth(Int.MIN_VALUE)
            .setText(text)
            .setTextColorResource(ColorAndDrawableIds.tooltipText)
            .setTextSize(textSize)
            .setArrowSize(arrowSize)
            .setPadding(8)
            .setMarginResource(DimenRes.tooltipMargin)
            .setCornerRadius(8f)
            .setArrowDrawableResource(DrawableRes.tooltipArrow)
            .setBackgroundColorResource(ColorAndDrawableIds.tooltipBackground)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(dismissOnTouchOutside)
            .setAutoDismissDuration(durationMillis)
            .setArrowPosition(arrowPosition)
    // Null leaves the resource color set above in place, and a non-null value is a color int, not
    // a resource id.
    textColor?.let { balloon.setTextColor(it) }
    backgroundColor?.let { balloon.setBackgroundColor(it) }
    // If the font resource resolves to null, the balloon keeps its default typeface.
    val typeface =
        ResourcesCompat.getFont(
            context,
            IdResources.idPrimary,
        )
    typeface?.let { balloon.setTextTypeface(it) }
    // The dismiss listener is always installed, and runIfNotNull turns a null onDismiss into a
    // no-op.
    balloon.setOnBalloonDismissListener { runIfNotNull(onDismiss) }

    // build() makes the popup and showAlignTop anchors it to this view, so every builder call above must come
    // before it.
    balloon.build().showAlignTop(this, xOffset, yOffset)
}

private fun runIfNotNull(fn: (() -> Unit)?) {
    fn?.invoke()
}

/**
 * Replaces the toast's view with a full-width, padded, tinted text view and shows it at once.
 * textColor and backgroundTintColor are color resource ids resolved through ContextColors, not
 * color ints.
 */
fun Toast.showCustomToast(
    context: Context,
    text: CharSequence,
    duration: Int = Toast.LENGTH_LONG,
    yOffset: Int = 12.dpToPxInt(),
    horizontalPadding: Int = 12.dpToPxInt(),
    backgroundTintColor: Int = ColorAndDrawableIds.toastBackground,
    textColor: Int = ColorAndDrawableIds.toastText,
    textAppearance: Int = ComposeDefaults.toastTextAppearance,
    iconRes: Int? = null,
    onView: ((TextView) -> Unit)? = null,
) {
    // The outer frame only adds horizontal padding and keeps its existing vertical padding. This
    // insets the visible pill from the screen edges.
    val rootLayout =
        FrameLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

    val textView =
        AppCompatTextView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            this.text = text
            // The text appearance is applied before setTextColor, so the explicit color replaces
            // any color the appearance sets.
            setTextAppearance(textAppearance)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setTextColor(ContextColors.getColorCompat(context, textColor))
            // The icon sits at the start edge, which is mirrored in right-to-left layouts, 12dp
            // away from the text.
            iconRes?.let {
                compoundDrawablePadding = 12.dpToPxInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, it), null, null, null)
            }
            val paddingHorizontal = 18.dpToPxInt()
            val paddingVertical = 12.dpToPxInt()
            setPaddingRelative(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical,
            )
            // The drawable supplies the shape, and the tint below supplies its color.
            background = ContextCompat.getDrawable(context, DrawableRes.toastBackground)
            backgroundTintList = ColorStateList.valueOf(ContextColors.getColorCompat(context, backgroundTintColor))
            // onView runs last, so anything it changes overrides the settings above.
            onView?.invoke(this)
        }

    rootLayout.addView(textView)

    // FILL_HORIZONTAL with TOP stretches the toast across the width, yOffset pixels below the top
    // edge.
    setGravity(android.view.Gravity.FILL_HORIZONTAL or android.view.Gravity.TOP, 0, yOffset)
    setDuration(duration)
    setView(rootLayout)
    show()
}

fun ViewGroup.animateBoundsChange() {
    // Animates the bounds changes of children caused by the next layout pass of this group. Call
    // it before changing the views, not after.
    TransitionManager.beginDelayedTransition(this, ChangeBounds())
}

/**
 * Playback is cancelled as well as the view hidden, so a gone view does not keep animating.
 */
fun LottieAnimationView.hideLottie() {
    cancelAnimation()
    visibility = View.GONE
}

fun View.createColorDrawable(
    colorRes: Int,
): ColorDrawable = ColorDrawable(ContextCompat.getColor(context, colorRes))

/**
 * Copies copyValue through ClipboardHelper, passing it in both value positions, then shows
 * tooltipText above this view for two seconds. yOffset is negated before it is passed, so the
 * default of -10dp in pixels reaches showBalloon as +10dp in pixels.
 */
fun View.showCopyTooltip(
    tooltipText: String,
    copyValue: String,
    context: Context,
    lifecycleOwner: LifecycleOwner?,
    textSize: Float = 16f,
    yOffset: Int = (-10).dpToPxInt(),
) {
    ClipboardHelper.copyToClipboard(context, copyValue, copyValue)
    showBalloon(
        text = tooltipText,
        lifecycleOwner = lifecycleOwner,
        xOffset = 0,
        yOffset = -yOffset,
        durationMillis = 2000L,
        dismissOnTouchOutside = true,
        arrowPosition = 0.5f,
        backgroundColor = null,
        textColor = null,
        textSize = textSize,
    )
}

fun LottieAnimationView.showLottie() {
    playAnimation()
    visibility = View.VISIBLE
}

/**
 * action runs only when attrs is non-null. The array is recycled even if action throws, so action
 * must not keep the TypedArray after it returns.
 */
fun View.withStyledAttributes(
    attrs: AttributeSet?,
    styleable: IntArray,
    action: (TypedArray) -> Unit,
) {
    if (attrs != null) {
        // With default style attribute and resource both 0, only values from attrs and the theme
        // apply.
        val typedArray = context.theme.obtainStyledAttributes(attrs, styleable, 0, 0)
        try {
            action(typedArray)
        } finally {
            typedArray.recycle()
        }
    }
}

/**
 * Matches the exact runtime class only, so subclasses of clazz stay attached.
 */
fun RecyclerView.removeItemDecorationsOfType(clazz: Class<*>) {
    // Matches are collected first and removed afterwards, because removing inside the index loop
    // would shift later decorations down and skip some.
    val decorationsToRemove = mutableListOf<RecyclerView.ItemDecoration>()
    for (i in 0 until itemDecorationCount) {
        val decoration = getItemDecorationAt(i)
        if (clazz == decoration.javaClass) {
            decorationsToRemove.add(decoration)
        }
    }
    for (decoration in decorationsToRemove) {
        removeItemDecoration(decoration)
    }
}

fun RecyclerView.clearItemDecorations() {
    // Index 0 is always removed, since each removal shifts the rest down. The loop ends when the
    // count reaches 0, and does nothing if there are no decorations.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/**
 * The drawable is set first and then tinted. tintColor is a color resource id, not a color int.
 */
fun View.setBackgroundWithTint(
    backgroundRes: Int,
    tintColor: Int,
) {
    setBackgroundResource(backgroundRes)
    setBackgroundTint(tintColor)
}

fun View.setBackgroundTint(
    colorRes: Int,
) {
    backgroundTintList =
        ColorStateList.valueOf(ContextColors.getColorCompat(context, colorRes))
}

/**
 * Installs an animator for elevation. Enabled with the first listed state and without the second
 * animates to 0. Any other enabled state animates to resElevation, and disabled snaps to 0 with no
 * animation. State sets are matched in insertion order, so the more specific set must stay first.
 */
@SuppressLint("PrivateResource")
fun AppBarLayout.applyElevationStateList(resElevation: Float) {
    // The animation length comes from an integer resource and is used as milliseconds.
    val shortAnimTime =
        resources.getInteger(
            MiscIds.itemId,
        )
    val elevationStateAnimator = StateListAnimator()
    elevationStateAnimator.addState(
        intArrayOf(
            android.R.attr.state_enabled,
            LayoutIds.layoutPrimaryId,
            -LayoutIds.layoutSecondaryId,
        ),
        ObjectAnimator.ofFloat(this, "elevation", 0f).setDuration(shortAnimTime.toLong()),
    )
    elevationStateAnimator.addState(
        intArrayOf(android.R.attr.state_enabled),
        ObjectAnimator.ofFloat(this, "elevation", resElevation).setDuration(shortAnimTime.toLong()),
    )
    // Base state when disabled
    elevationStateAnimator.addState(IntArray(0), ObjectAnimator.ofFloat(this, "elevation", 0f).setDuration(0))

    this.stateListAnimator = elevationStateAnimator
}

/**
 * res is a drawable resource id. The 0 arguments clear the start, top and bottom positions, so any
 * existing drawables there are removed.
 */
fun TextView.setEndDrawableRes(
    res: Int,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)

fun TextView.setStartDrawableRes(
    icon: Int,
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}

/**
 * A null icon clears the start drawable. The other three positions are always cleared as well.
 */
fun TextView.setStartDrawable(icon: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}

/**
 * Swaps the edit text background to match whether helper text is shown. Null clears the helper
 * text, while an empty string still counts as present.
 */
fun TextInputLayout.setHelperTextAndBackground(helperText: String?) {
    if (helperText != null) {
        this.helperText = helperText
        editText?.setBackgroundResource(DrawableRes.inputBackgroundWithHelper)
    } else {
        this.helperText = null
        editText?.setBackgroundResource(DrawableRes.inputBackground)
    }
}

/**
 * A non-null color is resolved through ContextColors.resolveColor, and null removes the tint so
 * the image's own colors show again.
 */
fun ImageView.setImageTint(
    color: Int?,
) {
    if (color != null) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextColors.resolveColor(this, color)))
    } else {
        ImageViewCompat.setImageTintList(this, null)
    }
}

/**
 * The gradient runs diagonally from the origin to text width by text size and repeats beyond that.
 * It is measured from the current text, so call this again after the text or size changes.
 * LinearGradient needs at least two colors.
 */
fun TextView.applyGradientColors(
    vararg colors: Int,
) {
    val textWidth = paint.measureText(text.toString())
    val shader =
        LinearGradient(
            0f,
            0f,
            textWidth,
            textSize,
            colors,
            null,
            Shader.TileMode.REPEAT,
        )
    paint.shader = shader
}

/**
 * showShimmer(false) makes the effect visible without starting it, and startShimmer then runs it.
 * false hides the effect but leaves the layout's own visibility unchanged.
 */
fun ShimmerFrameLayout.setShimmerActive(isActive: Boolean) {
    if (isActive) {
        showShimmer(false)
        startShimmer()
    } else {
        hideShimmer()
    }
}

/**
 * Also toggles the layout's own visibility, GONE when inactive.
 */
fun ShimmerFrameLayout.setShimmerVisible(isActive: Boolean) {
    setShimmerActive(isActive)
    visibility = if (isActive) View.VISIBLE else View.GONE
}

/**
 * Uses two color resources for the gradient, and it is measured once like any applyGradientColors
 * call.
 */
fun TextView.applyDefaultGradient() {
    applyGradientColors(
        ContextCompat.getColor(context, ColorAndDrawableIds.gradientStart),
        ContextCompat.getColor(context, ColorAndDrawableIds.gradientEnd),
    )
}

/**
 * A dark theme makes both outline shadow colors transparent. A light theme uses the same shadow
 * color resource for the spot and ambient shadows.
 */
fun View.setOutlineShadowColors() {
    if (ContextColors.isDarkTheme(context)) {
        outlineSpotShadowColor = Color.TRANSPARENT
        outlineAmbientShadowColor = Color.TRANSPARENT
    } else {
        val shadowColor = ColorAndDrawableIds.shadowColor
        outlineSpotShadowColor = context.getColor(shadowColor)
        outlineAmbientShadowColor = context.getColor(shadowColor)
    }
}

/**
 * Blank text, such as spaces only, counts as empty: the text is cleared and the view is hidden.
 */
fun TextView.setTextOrHide(value: CharSequence?) {
    if (value.isNullOrBlank()) {
        text = null
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}

/**
 * Shows a restyled snackbar with the given message resource. When actionItem is given, it adds a
 * white action whose text is actionItem.position and whose clicks go to an ActionClickListener
 * built from it.
 */
fun View.showSnackbar(
    stringResId: Int,
    duration: Int,
    actionItem: ActionItem?,
) {
    val snackbar = Snackbar.make(this, stringResId, duration)

    val snackbarView = snackbar.view

    // Let the message expand to 2 lines, and center its content vertically
    val messageView = snackbarView.findViewById<TextView>(ResourceIds.snackbarText)
    messageView.maxLines = 2
    messageView.gravity = android.view.Gravity.CENTER_VERTICAL

    ViewCompat.setElevation(snackbarView, 6f)

    // Writing the params back applies the 32dp side and bottom margins and a zero top margin.
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(32.dpToPxInt(), 0.dpToPxInt(), 32.dpToPxInt(), 32.dpToPxInt())
    snackbarView.layoutParams = params

    // Replaces the default background, so shape and color come from this drawable.
    snackbarView.background = ContextCompat.getDrawable(snackbarView.context, DrawableRes.snackbarBackground)

    if (actionItem != null) {
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.setAction(
            actionItem.position,
            ActionClickListener(actionItem),
        )
    }

    snackbar.show()
}

/**
 * Applies a custom text appearance to this TextView by reading attributes from a style resource.
 *
 * This function allows setting font family, line height, letter spacing, text size, and text color
 * from an Android theme attribute style resource. If any of these attributes are defined,
 * they are applied to the TextView.
 *
 * @param textAppearanceResId The resource ID of the style to apply.
 */
fun TextView.applyTextAppearance(@StyleRes textAppearanceResId: Int) {
    // obtainStyledAttributes expects the attribute ids in ascending order
    val attrs = intArrayOf(
        UiAttrs.fontFamily,
        UiAttrs.lineHeight,
        android.R.attr.letterSpacing,
        android.R.attr.textSize,
        android.R.attr.textColor
    ).sortedArray()
    // attrs is sorted, so each lookup below finds its index with indexOf rather than relying on
    // the order the ids were listed in.
    val array = context.theme.obtainStyledAttributes(
        textAppearanceResId,
        attrs
    )

    try {
        // Each attribute is applied only if the style defines it, and an undefined one leaves the
        // view's current value.
        attrs.indexOf(UiAttrs.fontFamily).let { idx ->
            if (array.hasValue(idx)) {
                typeface = ResourcesCompat.getFont(context, array.getResourceIdOrThrow(idx))
            }
        }
        attrs.indexOf(UiAttrs.lineHeight).let { idx ->
            if (array.hasValue(idx)) {
                lineHeight = array.getDimensionPixelSizeOrThrow(idx)
            }
        }
        attrs.indexOf(android.R.attr.letterSpacing).let { idx ->
            if (array.hasValue(idx)) {
                letterSpacing = array.getFloatOrThrow(idx)
            }
        }
        attrs.indexOf(android.R.attr.textSize).let { idx ->
            if (array.hasValue(idx)) {
                // getDimension already returns pixels, so the size is set in px to avoid scaling
                // it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionOrThrow(idx))
            }
        }
        attrs.indexOf(android.R.attr.textColor).let { idx ->
            if (array.hasValue(idx)) {
                setTextColor(array.getColorOrThrow(idx))
            }
        }
    } finally {
        // Recycled in finally, so an exception from one of the getters still releases the array.
        array.recycle()
    }
}
