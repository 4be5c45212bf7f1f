/*
 * Runs the given checkout lambda at once, on the caller's thread, and returns its Unit result.
 */
package com.calleria.cart.presentation.cart

internal fun runCheckoutAction(action: () -> Unit) = action()
