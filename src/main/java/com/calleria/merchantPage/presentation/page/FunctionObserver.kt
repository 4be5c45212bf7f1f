package com.calleria.merchantPage.presentation.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every change to the wrapped function.
 * Two such observers are equal when they wrap the same function.
 *
 * @param T The type of the observed data
 */
private class FunctionObserver<T>(
  function: (T)->Unit,
) : Observer<T>, FunctionAdapter {
  private val function: Function1<T, Unit>

  init {
    this.function = function
  }

  /**
   * Exposes the wrapped function so equality can compare delegates across observers.
   */
  public override fun getFunctionDelegate(): Function<*> = function

  /**
   * Called when the data is changed.
   * @param t  The new data
   */
  public override fun onChanged(t: T) {
    function.invoke(t);
  }

  /**
   * Equality compares wrapped functions only, so observers wrapping one function count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    // Both interfaces are required, since getFunctionDelegate is only reachable through
    // FunctionAdapter.
    if ((other !is Observer<*>) || (other !is FunctionAdapter)) return false;
    return function == other.getFunctionDelegate();
  }

  /**
   * Hash follows the wrapped function, matching equals.
   */
  public override fun hashCode(): Int = function.hashCode();
}
