/*
 * Adapts a Kotlin function into a lifecycle Observer, invoking it with each changed value it
 * receives.
 */
package com.calleria.merchant.presentation.category.grid

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
  private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {
    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any): Unit = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function
}
