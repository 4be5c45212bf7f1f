/*
 * Wraps a plain Kotlin function as a LiveData Observer, so each onChanged value goes straight to
 * that function, and exposes the function through FunctionAdapter.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two observers count as equal when both are FunctionAdapters that wrap equal functions, and
     * hashCode uses the same function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
