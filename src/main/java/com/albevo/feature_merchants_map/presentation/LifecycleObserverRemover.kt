/*
 * Serves as the result of a Compose disposable effect, tying one lifecycle to one observer.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/* synthetic */ internal class LifecycleObserverRemover(private val lifecycle: Lifecycle, private val observer: LifecycleObserver) : DisposableEffectResult {
  override fun dispose() {
    // Detaches that observer once the effect leaves.
    lifecycle.removeObserver(observer)
  }
}
