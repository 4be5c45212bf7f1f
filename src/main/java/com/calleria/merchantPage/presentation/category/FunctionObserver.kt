/*
 * LiveData observer that forwards each emitted value to a wrapped function and takes its identity
 * from that function.
 */
package com.calleria.merchantPage.presentation.category

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any observer that also implements FunctionAdapter can match, not just this class, as
            // long as the delegates compare equal.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
