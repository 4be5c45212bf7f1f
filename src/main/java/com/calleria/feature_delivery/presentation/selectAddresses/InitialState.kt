/*
 * Single queued event with no data, shared as one object.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import app.base.viewmodel.QueuedEvent

object InitialState : QueuedEvent
