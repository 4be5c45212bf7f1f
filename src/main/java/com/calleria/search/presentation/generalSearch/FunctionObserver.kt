/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and forwards each changed value to
 * that function.
 */
package com.calleria.search.presentation.generalSearch

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?,Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p: Any?) {
        function(p)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap equal functions, so a second adapter built from the
     * same function matches the registered observer when it is removed. hashCode uses the same
     * delegate so the two methods stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
