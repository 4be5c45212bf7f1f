/*
 * Fragment shortcuts for colors, keyboard hiding and sharing text. Through requireContext, the
 * color and share calls throw when the fragment is detached, while hideKeyboard then does nothing.
 */
package com.calleria.utils

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getColorFromResource(id: Int) =
    ContextCompat.getColor(requireContext(), id)

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.shareText(shareText: String) {
    ShareCompat.IntentBuilder(requireContext())
        .setType("text/plain")
        .setText(shareText)
        .startChooser()
}
