/*
 * Invokes the callback directly, on whatever dispatcher the caller uses.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

internal suspend fun runCallback(callback: () -> Unit) {
    callback.invoke()
}
