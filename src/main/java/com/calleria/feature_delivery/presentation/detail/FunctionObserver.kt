package com.calleria.feature_delivery.presentation.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for using Kotlin function types as LiveData Observer.
 *
 * @param T The type of LiveData value being observed
 * @property function Lambda function to be called when LiveData changes
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Invokes the lambda function when LiveData value changes.
     * @param value New LiveData value to process
     */
    override fun onChanged(value: T) = function(value)

    /**
     * Provides delegation to the underlying function adapter.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Compares this observer with another object for equality.
     * Two observers are equal if they have the same function delegate.
     */
    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can match, so a plain Observer is
        // never equal even when it wraps the same lambda.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        // Equality and hashCode both rest on the wrapped lambda, so two adapters around one
        // function count as the same observer when removing or deduplicating.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Generates hash code based on the function delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
