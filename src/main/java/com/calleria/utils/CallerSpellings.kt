package com.calleria.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

// The view, lazy, flow and navigation helpers of this package under the other names the screens
// call them by (as ServiceProvider does for the dependency lookup); each one is the helper it names.

fun View.gone() = setGone()

fun View.visible() = show()

fun View.hide() = setGone()

fun View.invisibleOrGone() = setInvisibleOrGone()

fun View.visibleOrGone(condition: Boolean) = if (condition) show() else setGone()

fun View.visibleOrInvisible(condition: Boolean) = setVisibleOrInvisible(!condition)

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

fun <T> unblockingLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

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

fun Fragment.back() = NavigationUtils.navigateBack(this)

fun Fragment.navigateBackSafely() = NavigationUtils.navigateBack(this)

fun Fragment.navigateUp() = findNavController().navigateUp()

/** Pops the back stack down to [destinationId], which stays. */
fun NavController.popTo(@IdRes destinationId: Int) = popBackStack(destinationId, false)

/** Opens [destinationId] as the graph's new root: the whole back stack under it is popped. */
fun NavController.navigateToRoot(@IdRes destinationId: Int) =
    navigate(destinationId, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())

fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/** The dependencies of type [T] the fragment's host provides (ServiceProvider's lookup). */
inline fun <reified T> Fragment.componentDependencies(): T = getComponentDependencies<T>()

fun View.clicks(onClick: (View) -> Unit) = setOnSafeClickListener(onClick)

fun Fragment.closeKeyboard() = hideKeyboard()

fun phoneMaskFormat(digits: Int): String = maskTemplate(digits)

fun formatPhoneWithCountryCode(phone: String, countryCode: String?): String = phone.addCountryCode(countryCode).formatPhoneNumber()

/** Shows or clears the field's error line. */
fun com.google.android.material.textfield.TextInputLayout.showError(show: Boolean) {
    isErrorEnabled = show
}

inline fun <reified T> Fragment.getComponentDependency(): T = getComponentDependencies<T>()

inline fun <reified T> Fragment.componentDependency(): T = getComponentDependencies<T>()
