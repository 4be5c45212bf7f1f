package com.calleria.feature_delivery.presentation.checkout.checkout

import com.calleria.utils.ViewModelCreator

/**
 * The checkout screen's view-model factory as the delivery component provides it: builds a
 * DeliveryCheckoutViewModel from the screen's SavedStateHandle.
 */
interface DeliveryCheckoutViewModelHolder : ViewModelCreator<DeliveryCheckoutViewModel>
