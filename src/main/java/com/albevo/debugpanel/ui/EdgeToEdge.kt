package com.albevo.debugpanel.ui

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the activity's content by the system bar insets, so an edge-to-edge screen keeps its views
 * clear of the status and navigation bars.
 */
fun setupEdgeToEdge(activity: Activity) {
    val content = activity.findViewById<View>(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)
        windowInsets
    }
    ViewCompat.requestApplyInsets(content)
}
