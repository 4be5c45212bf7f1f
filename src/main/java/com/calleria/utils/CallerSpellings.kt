package com.calleria.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// The view, lazy, flow and navigation helpers of this package under the other names the screens
// call them by (as ServiceProvider does for the dependency lookup); each one is the helper it names.

fun View.gone() = setGone()

fun View.visible() = show()

fun View.hide() = setGone()

fun View.invisibleOrGone() = setInvisibleOrGone()

fun View.showIme() = showKeyboard()

fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setOnSafeClickListener(onClick)

infix fun ViewGroup.inflate(@LayoutRes layout: Int): View = inflateView(layout)

val Float.dp: Float get() = dpToPx()

fun Int.toPx(): Int = dpToPx()

fun Float.dpToPxF(): Float = dpToPx()

fun dpToPxFloat(value: Float): Float = value.dpToPx()

fun Int?.orZero(): Int = intOrZero()

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = doubleOrZero()

fun Boolean?.orFalse(): Boolean = booleanOrFalse()

fun String.takeIfNotEmpty(): String? = nullIfEmpty()

fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

fun <T> none(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

fun Context.deepLinkIntent(deeplink: String) = createDeeplinkIntent(deeplink)

fun Context.isPermissionGranted(permission: String): Boolean = hasPermission(permission)

fun <T> Flow<T>.collectIn(lifecycle: Lifecycle, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(lifecycle, action = action)

fun <T> Flow<T>.collectDistinctWithLifecycle(lifecycle: Lifecycle, action: suspend (T) -> Unit): Job =
    distinctUntilChanged().collectWithLifecycle(lifecycle, action = action)

/** Collects while the fragment's view is at least started; ends with the view. */
fun <T> Flow<T>.collectInViewLifecycle(fragment: Fragment, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(fragment.viewLifecycleOwner.lifecycle, action = action)

fun Fragment.navigateBackOrFinish() = navigateUpOrFinish()

fun NavController.navigateDirections(directions: NavDirections) = navigateToDirectionsSafely(directions)
