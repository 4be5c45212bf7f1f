/*
 * Lets a plain function be registered wherever an androidx Observer is expected.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as an Observer; equality follows the wrapped function.
private class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    /**
     * Each emitted value goes straight to the wrapped function.
     */
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Wrappers around the same function instance compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the delegate, so equal wrappers also share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
