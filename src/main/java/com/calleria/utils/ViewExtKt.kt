/*
 * Extensions for views: dp, sp and pixel conversions, visibility toggles, showing and hiding the
 * keyboard, helper text on a TextInputLayout, resetting a WebView and inflating layouts.
 * Conversions read Resources.getSystem(), so they use the device's display metrics rather than
 * those of any one context.
 */
package com.calleria.utils

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat

import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

/**
 * A negative direction checks scrolling toward the top.
 */
fun View.canScrollUp(): Boolean =
    canScrollVertically(-1)
        

fun View.canScrollDown(): Boolean =
    canScrollVertically(1)

/**
 * No rounding: 1.5f at density 2.625 gives 3.9375f.
 */
fun Float.dpToPx(): Float =
    this * Resources.getSystem().displayMetrics.density

/**
 * Truncates, unlike dpToPxInt: 3 at density 2.625 is 7.875, giving 7 here and 8 there.
 */
fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Whole pixels for a dp size by the system display density, rounded to the nearest pixel: 16 at
 * density 2.625 gives 42.
 */
fun Int.dpToPxInt(): Int =
    (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * The dp size in whole pixels, rounded as [dpToPxInt]: `16.dp` for view padding and offsets.
 */
val Int.dp: Int get() = dpToPxInt()

/** Empties the field's text (the cursor goes to the start). */
fun EditText.clearText() {
    text?.clear()
}

/**
 * The same conversion, callable as a plain function from Java.
 */
@JvmName("dpToPxIntOf")
fun dpToPxInt(value: Int): Int = value.dpToPxInt()

/**
 * Truncates: 42 px at density 2.625 gives 16, and 43 px gives 16 as well.
 */
fun Int.pxToDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale, so text sizes follow it.
 */
@Suppress("DEPRECATION")
fun Float.spToPx(): Float =
    this * Resources.getSystem().displayMetrics.scaledDensity

/**
 * When enabled with no text, a single space is set so helper text stays switched on with a blank
 * line; when disabled, the text is cleared.
 */
fun TextInputLayout.applyHelperTextOrBlank(enable: Boolean, helperText: String? = null) {
    this.helperText = if (enable) helperText ?: " "
    else null
    isHelperTextEnabled = enable
}

/**
 * Only an exact false gives GONE; true and null both give INVISIBLE.
 */
fun View.setInvisibleOrGone(invisible: Boolean? = false) {
    this.visibility = if (invisible == false) View.GONE else View.INVISIBLE
}

fun View.hideKeyboard(implicitOnly: Boolean = false) {
    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
        // implicitOnly passes HIDE_IMPLICIT_ONLY, and otherwise no flags are used. Focus is cleared
        // after the hide request either way.
        hideSoftInputFromWindow(windowToken, if (implicitOnly) InputMethodManager.HIDE_IMPLICIT_ONLY else 0)
        this@hideKeyboard.clearFocus()
    }
}

/**
 * Null becomes 0, as the next two give 0.0 and false.
 */
fun Int?.intOrZero(): Int {
    return this ?: 0
}

fun Double?.doubleOrZero(): Double {
    return this ?: 0.0
}

fun Boolean?.booleanOrFalse(): Boolean {
    return this ?: false
}

/**
 * Replacing the client with a plain WebViewClient drops any callbacks a custom client had.
 */
fun WebView.resetWebView() {
    stopLoading()
    webViewClient = WebViewClient()
}

/**
 * A true flag hides the view as INVISIBLE, and false shows it.
 */
fun View.setVisibleOrInvisible(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Enabling with null helperText leaves the helper enabled with no text.
 */
fun TextInputLayout.applyHelperText(enable: Boolean, helperText: String? = null) {
    if (enable) {
        this.helperText = helperText
        isHelperTextEnabled = true
    } else {
        isHelperTextEnabled = false
        this.helperText = null
    }
}

/**
 * Focus is requested first so the view can take the input; forceShow picks SHOW_FORCED, otherwise
 * SHOW_IMPLICIT.
 */
fun View.showKeyboard(forceShow: Boolean = false) {
    with(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
        requestFocus()
        showSoftInput(
            this@showKeyboard,
            if (forceShow) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun View.setElevation(elevation: Float) = ViewCompat.setElevation(this, elevation)

/**
 * Passing this as the parent gives the inflated root its layout params from this group even when
 * not attached.
 */
fun ViewGroup.inflateView(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
