/*
 * Emits a Result2.Failure carrying the throwable's localized message into giftActionFlow.
 */
package com.calleria.cart.presentation.cart

import app.result2.Result2

private suspend fun emitSyncItemCountFailure(model: CartViewModel, e: Throwable) {
  model.giftActionFlow.emit(Result2.Failure(e.localizedMessage))
}
