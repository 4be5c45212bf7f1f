/*
 * Adapts a Kotlin function to a lifecycle Observer. onChanged passes each value straight to the
 * function, and equality and hashing follow that function, so two wrappers around one function
 * count as the same observer.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; equality follows the wrapped function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            // Two separate wrappers of the same function compare equal here, so either one can
            // stand for the other.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        // An observer that is not a FunctionAdapter is never equal, even if it runs the same code.
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
