/*
 * Adapts a Kotlin function to a LiveData Observer whose equality follows the wrapped function.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers match when both are function adapters over equal functions, so a second
     * wrapper around the same function counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        } else
            return false
    }

    override fun hashCode(): Int {
        // Hashes only the delegate, to stay consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
