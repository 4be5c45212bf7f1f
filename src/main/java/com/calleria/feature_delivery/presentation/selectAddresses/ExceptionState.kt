/*
 * Queued event holding a Throwable; same shape as ErrorState, but a distinct type.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import app.base.viewmodel.QueuedEvent

class ExceptionState(
  val exception: Throwable,
) : QueuedEvent
