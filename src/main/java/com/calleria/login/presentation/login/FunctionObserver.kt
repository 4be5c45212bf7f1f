/*
 * Wraps a lambda as a LiveData Observer. Equality and hash come from the wrapped function, so a
 * new wrapper around the same lambda equals an earlier one.
 */
package com.calleria.login.presentation.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(o: Any?) = o is Observer<*> && o is FunctionAdapter && functionDelegate == o.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
