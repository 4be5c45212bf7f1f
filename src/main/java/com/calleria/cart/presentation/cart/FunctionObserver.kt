/*
 * Turns a plain function into a LiveData Observer that passes each value it receives straight to
 * that function.
 */
package com.calleria.cart.presentation.cart

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * This is equal to any Observer that is also a FunctionAdapter wrapping an equal function, and
     * hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
