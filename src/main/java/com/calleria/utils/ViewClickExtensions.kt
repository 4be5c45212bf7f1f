package com.calleria.utils

import android.view.View

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Uses the default one-second interval.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }

    setOnClickListener(safeClickListener)
}

/** The same one-second guard under the name most screens call it by. */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) = setOnSafeClickListener(onSafeClick)

@JvmName("setSafeClickListenerOn")
fun setSafeClickListener(view: View, onSafeClick: (View) -> Unit) = view.setOnSafeClickListener(onSafeClick)

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) = setOnSafeClickListener(onSafeClick)
