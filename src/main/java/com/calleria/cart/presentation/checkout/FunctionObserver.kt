/*
 * Lets a LiveData source call a plain Kotlin function through onChanged, while FunctionAdapter
 * exposes that function so observers can be matched by it.
 */
package com.calleria.cart.presentation.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards values to a function and compares equal by that function.
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches only observers that also implement FunctionAdapter and wrap an equal function; a
        // plain Observer never equals this one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Hashes the wrapped function so that equal observers also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
