/*
 * LiveData Observer that wraps a function and takes its identity from that function, so wrappers
 * of one function are equal and hash alike.
 */
package com.calleria.forefront.homepage.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
	private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(t: T) = function(t)

	/**
	 * Any observer exposing an equal function delegate matches, so removeObserver finds a separate
	 * wrapper of the same function.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter &&
			getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode() = getFunctionDelegate().hashCode()
}
