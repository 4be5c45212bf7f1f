package com.calleria

import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

// Moved here from ViewExt.kt (still pending), so FragmentExt's popup can use it.
fun TextView.setTextOrHide(textValue: CharSequence?) {
    // Blank text counts as empty, so whitespace-only values also hide the view and clear its text.
    if (textValue.isNullOrBlank()) {
        text = null
        isGone = true
    } else {
        text = textValue
        isVisible = true
    }
}
