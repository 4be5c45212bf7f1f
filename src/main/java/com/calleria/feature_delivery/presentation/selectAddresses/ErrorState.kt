/*
 * Queued event that carries the Throwable behind a failure.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import app.base.viewmodel.QueuedEvent

class ErrorState(
  val exception: Throwable,
) : QueuedEvent
