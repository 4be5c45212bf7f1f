package com.calleria.search.presentation.productSearch.nonfood

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to the wrapped function.
 *
 * Implements [FunctionAdapter] so observer equality compares the wrapped functions
 * using `function == delegate`.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * Exposing the wrapped function lets two observers built around the same function compare
     * equal.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality ignores the observer class, so any FunctionAdapter observer wrapping an equal
     * function matches this one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    /**
     * Hash follows the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Values arrive unchecked as Any?, so the wrapped function must handle null and cast itself.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
