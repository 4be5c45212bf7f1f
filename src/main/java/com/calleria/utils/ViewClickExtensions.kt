package com.calleria.utils

import android.view.View

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Uses the default one-second interval.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }

    setOnClickListener(safeClickListener)
}
