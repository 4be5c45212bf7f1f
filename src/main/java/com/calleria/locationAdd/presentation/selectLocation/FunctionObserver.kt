/*
 * Adapts a one-argument function into a LiveData Observer; each onChanged passes the new value
 * straight to the function, and equality follows the wrapped function.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so that equal observers share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
