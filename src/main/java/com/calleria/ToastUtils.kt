package com.calleria

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Short toasts for screens' one-line messages (errors, confirmations). The fragment form shows
 * nothing once the fragment is detached, as there is no context to show it in.
 *
 * The other members are the fragment helpers of FragmentExt.kt under the names screens call them
 * by (ToastUtils.x(fragment, ...)); each one forwards to its FragmentExt extension.
 */
object ToastUtils {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Fragment, text: String) {
        context.context?.let { showToast(it, text) }
    }

    /** A long toast (FragmentExt's showLongToastFromFragment). */
    fun show(from: Fragment, message: String) = from.showLongToastFromFragment(message)

    /** The styled message toast in its success form. */
    fun showMessage(fragment: Fragment, message: String) = fragment.showMessageToast(message)

    fun showSuccessToast(fragment: Fragment, message: String) =
        fragment.showMessageToast(message, MessageType.SUCCESS)

    /** The styled message toast in its error form (no success icon). */
    fun showError(fragment: Fragment, message: String) =
        fragment.showMessageToast(message, MessageType.ERROR)

    fun showErrorToast(fragment: Fragment, message: String) = showError(fragment, message)

    /**
     * A fragment result delivered only while [targetDestinationId] is the current destination
     * (FragmentExt's setSafeFragmentResultListener); the four names are the screens' spellings.
     */
    fun listenForResult(
        fragment: Fragment,
        requestKey: String,
        targetDestinationId: Int,
        action: (Bundle) -> Unit,
    ) = fragment.setSafeFragmentResultListener(requestKey, targetDestinationId, action)

    fun setFragmentResultListener(
        fragment: Fragment,
        requestKey: String,
        targetDestinationId: Int,
        action: (Bundle) -> Unit,
    ) = listenForResult(fragment, requestKey, targetDestinationId, action)

    fun setResultListener(
        fragment: Fragment,
        requestKey: String,
        targetDestinationId: Int,
        action: (Bundle) -> Unit,
    ) = listenForResult(fragment, requestKey, targetDestinationId, action)

    fun setFragmentListener(
        fragment: Fragment,
        requestKey: String,
        targetDestinationId: Int,
        action: (Bundle) -> Unit,
    ) = listenForResult(fragment, requestKey, targetDestinationId, action)

    fun getErrorDrawable(fragment: Fragment, @DrawableRes resId: Int): Drawable? =
        fragment.getFragmentDrawable(resId)

    /** Transparent status bar with the layout drawn behind it (FragmentExt's setTransparentStatusBar). */
    fun setupKeyboardDismissal(fragment: Fragment, rootView: View, isLightStatusBar: Boolean) =
        fragment.setTransparentStatusBar(rootView, isLightStatusBar)

    /** The default status bar colour (FragmentExt's applyStatusBarColor with its defaults). */
    fun configureSheet(fragment: Fragment) = fragment.applyStatusBarColor()
}

/** A short toast from a fragment (ToastUtils.showToast). */
fun Fragment.showToast(message: String) = ToastUtils.showToast(this, message)

@JvmName("showToastIn")
fun showToast(fragment: Fragment, message: String) = ToastUtils.showToast(fragment, message)

/** The message popup (FragmentExt's showPopup) under the screens' showToast name. */
fun Fragment.showToast(
    message: String,
    subtitle: String? = null,
    buttonText: String? = null,
    buttonClick: (() -> Unit)? = null,
    gravity: Int,
    yOffset: Int? = null,
    duration: PopupDuration = PopupDuration.LONG,
): PopupWindow = showPopup(message, subtitle, buttonText, buttonClick, gravity, yOffset, duration)

/** The status bar colour a screen sets on start (FragmentExt's applyStatusBarColor). */
fun Fragment.showToast(@ColorRes colResId: Int) = applyStatusBarColor(colResId)

fun Fragment.setStatusBarColor(
    @ColorRes colResId: Int,
    isFullScreen: Boolean = false,
    isLightStatusBar: Boolean = !isPermissionGranted(),
) = applyStatusBarColor(colResId, isFullScreen, isLightStatusBar)

fun setStatusBarColor(fragment: Fragment, @ColorRes colResId: Int) = fragment.applyStatusBarColor(colResId)

/** The styled message toast (FragmentExt's showMessageToast) under the screens' showMessage name. */
fun Fragment.showMessage(message: String, type: MessageType = MessageType.SUCCESS) =
    showMessageToast(message, type)

/** The styled message toast in its error form. */
fun Fragment.showError(message: String) = showMessageToast(message, MessageType.ERROR)

@JvmName("showErrorIn")
fun showError(fragment: Fragment, message: String) = fragment.showError(message)

fun Fragment.showSuccessToast(message: String) = showMessageToast(message, MessageType.SUCCESS)
