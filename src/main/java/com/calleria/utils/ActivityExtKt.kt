/*
 * Activity and fragment helpers: on API 35 and above the content view is kept clear of the system
 * bars by setting its margins to their insets, fragment lookup walks nested fragment managers
 * depth-first, and the keyboard is hidden from whichever view has focus.
 */
package com.calleria.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The same, for callers that pass the activity. */
@JvmName("applySystemBarInsetsTo")
fun applySystemBarInsets(activity: Activity) = activity.applySystemBarInsets()

/**
 * Below SDK 35 nothing happens; the listener is set before requestApplyInsets so the dispatch that
 * call triggers reaches it.
 */
fun Activity.applySystemBarInsets() {
    if (Build.VERSION.SDK_INT < 35) return
    window.decorView.findViewById<ViewGroup>(android.R.id.content)?.let { rootView ->
        ViewCompat.setOnApplyWindowInsetsListener(rootView, ::applyInsetsMargins)
        ViewCompat.requestApplyInsets(rootView)
    }
}

/**
 * A 63 px status bar gives a 63 px top margin; the cast throws when the content view's layout
 * params aren't margin params, and CONSUMED stops the insets reaching child views.
 */
private fun applyInsetsMargins(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftMargin = insets.left
        bottomMargin = insets.bottom
        rightMargin = insets.right
        topMargin = insets.top
    }
    return WindowInsetsCompat.CONSUMED
}

/**
 * Pre-order search: a matching fragment is returned before its children are checked, and each
 * fragment's subtree is searched before the next sibling.
 */
private fun Fragment.findFragmentRecursive(findCondition: (Fragment) -> Boolean): Fragment? =
    childFragmentManager.fragments.firstNotNullOfOrNull {
        if (findCondition.invoke(it)) {
            it
        } else {
            it.findFragmentRecursive(findCondition)
        }
    }

fun FragmentActivity.findFragment(findCondition: (Fragment) -> Boolean): Fragment? =
    supportFragmentManager.fragments.firstNotNullOfOrNull {
        if (findCondition.invoke(it)) {
            it
        } else {
            it.findFragmentRecursive(findCondition)
        }
    }

/**
 * Does nothing when no view has focus.
 */
fun FragmentActivity.hideKeyboard() {
    currentFocus?.let { focusedView ->
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
            it.hideSoftInputFromWindow(focusedView.windowToken, 0)
            focusedView.clearFocus()
        }
    }
}
