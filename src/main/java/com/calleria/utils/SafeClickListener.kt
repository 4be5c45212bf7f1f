/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click,
 * measured on the elapsed-realtime clock, which counts from boot.
 */
package com.calleria.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val intervalMillis: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val elapsedRealtime = SystemClock.elapsedRealtime()

        if (elapsedRealtime - lastClickTime < intervalMillis) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        onSafeClick(v)
    }
}
