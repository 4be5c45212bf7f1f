/*
 * Hands each delivery view state to the fragment's updateGroupOrder as a plain one-argument
 * callback.
 */
package com.calleria.merchantPage.presentation.category

import app.checkout2.DeliveryViewState

private class DeliveryFeeConfigUpdateAction(val fragment: CategoryPageFragment) : Function1<DeliveryViewState, Unit> by fragment::updateGroupOrder
