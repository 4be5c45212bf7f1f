/*
 * Hands the given string to the onTick callback once, on the caller's coroutine.
 */
package com.albevo.feature.charizard

private suspend inline fun runTimerCallback(value: String, onTick: (String) -> Unit) = onTick.invoke(value)
