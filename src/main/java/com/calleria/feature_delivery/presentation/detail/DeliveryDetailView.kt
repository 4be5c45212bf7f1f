/*
 * Marks a view that can create the delivery detail view model through ViewModelCreator.
 */
package com.calleria.feature_delivery.presentation.detail

import com.calleria.utils.ViewModelCreator

internal interface DeliveryDetailView : ViewModelCreator<DeliveryDetailViewModel>
