/*
 * Gives package helpers extra names: each function forwards its arguments to an existing extension
 * or function and returns its result. Four result-listener names share
 * setSafeFragmentResultListener, and three dialog names map onto two dialog builders, one of them
 * with reordered arguments.
 */
package com.calleria

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout

// Helpers of this package under the other names the screens call them by; each one is the helper
// it names.

fun AppBarLayout.setShadowElevation(elevation: Float) = applyElevationStateList(elevation)

fun LifecycleOwner.doWhenAtLeast(state: Lifecycle.State, block: () -> Unit) = runWhenAtLeast(state, block)

fun Fragment.getDrawableCompat(@DrawableRes resId: Int): Drawable? = getFragmentDrawable(resId)

fun Fragment.toast(message: String) = showToast(message)

/** The int stored under [key], or null when the bundle holds none. */
fun Bundle.getIntOrNull(key: String): Int? = if (containsKey(key)) getInt(key) else null

/**
 * Same as getIntOrNull: containsKey is checked because getInt alone returns 0 for a missing key,
 * so a stored 0 yields 0 and a missing key yields null.
 */
fun Bundle.getInteger(key: String): Int? = getIntOrNull(key)

/**
 * This and the three next names differ only in name; all register through
 * setSafeFragmentResultListener with the same arguments.
 */
fun Fragment.setNavigationResultListener(requestKey: String, targetDestinationId: Int, action: (Bundle) -> Unit) =
    setSafeFragmentResultListener(requestKey, targetDestinationId, action)

fun Fragment.setDestinationResultListener(requestKey: String, targetDestinationId: Int, action: (Bundle) -> Unit) =
    setSafeFragmentResultListener(requestKey, targetDestinationId, action)

fun Fragment.observeNavigationResult(requestKey: String, targetDestinationId: Int, action: (Bundle) -> Unit) =
    setSafeFragmentResultListener(requestKey, targetDestinationId, action)

fun Fragment.listenForFragmentResult(requestKey: String, targetDestinationId: Int, action: (Bundle) -> Unit) =
    setSafeFragmentResultListener(requestKey, targetDestinationId, action)

fun Fragment.createDialog(
    title: String, cancelMessage: String, confirmMessage: String,
    onDialogCancelClicked: (android.app.Dialog) -> Unit, onDialogConfirmClicked: (android.app.Dialog) -> Unit,
) = createTwoButtonDialog(title, cancelMessage, confirmMessage, onDialogCancelClicked, onDialogConfirmClicked)

/**
 * Argument order changes here: negativeText and onNegative become the cancel text and handler,
 * positiveText and onPositive the confirm ones.
 */
fun createCancelDialog(
    fragment: Fragment, title: String, onPositive: (android.app.Dialog) -> Unit, onNegative: (android.app.Dialog) -> Unit,
    positiveText: String, negativeText: String,
) = fragment.createTwoButtonDialog(title, negativeText, positiveText, onNegative, onPositive)

/**
 * This overload is told apart from the one above by its parameter types; it passes null in the
 * third place of createActivityDialogForFragment.
 */
fun Fragment.createDialog(
    title: String, message: String?, onPositiveClick: (android.app.Dialog) -> Unit,
    onNegativeClick: (android.app.Dialog) -> Unit, positiveButtonText: String?, negativeButtonText: String?,
) = createActivityDialogForFragment(title, message, null, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText)

fun Fragment.showErrorMessage(message: String) = showError(message)
