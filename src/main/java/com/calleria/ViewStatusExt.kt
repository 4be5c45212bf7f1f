/*
 * View helpers: one tints a whole Lottie animation with a single colour filter, and two return the
 * inflater of the view's context.
 */
package com.calleria

import android.graphics.ColorFilter
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.calleria.utils.ContextColors

// Moved here from ViewExtensionsKt.kt (still pending), so the order status row can use them.
fun LottieAnimationView.setLottieColor(
    color: Int,
) {
    val filter = SimpleColorFilter(ContextColors.resolveColor(this, color))
    // The "**" key path matches every layer, so the filter reaches all of the animation's content.
    val keyPath = KeyPath("**")
    val value = LottieValueCallback<ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, value)
}

fun View.layoutInflaterOf(): LayoutInflater {
    val inflater = LayoutInflater.from(context)
    return inflater
}

/**
 * Gives the same result as layoutInflaterOf, as a property; each read calls LayoutInflater.from
 * again.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
