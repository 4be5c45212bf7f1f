/*
 * Lets a Compose disposable effect own a view's global layout listener, so that disposing the
 * effect detaches that same listener from the view.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Helper class to handle disposal of GlobalLayoutListener
 */
class GlobalLayoutListenerHandle(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    /**
     * Compose calls this when the owning effect leaves composition or its key changes.
     */
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
