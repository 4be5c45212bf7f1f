/*
 * Forwards the given string unchanged to the supplied restartTimerJob callback.
 */
package com.calleria.cart.presentation.cart

private fun restartTimerJobStep(it: String, restartTimerJob: (String) -> Unit) {
  restartTimerJob(it)
}
