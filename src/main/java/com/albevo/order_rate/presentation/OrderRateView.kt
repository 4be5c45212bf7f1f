/*
 * Marks the order-rate view as a ViewModelCreator for OrderRateViewModel.
 */
package com.albevo.order_rate.presentation

import com.calleria.utils.ViewModelCreator

internal interface OrderRateView : ViewModelCreator<OrderRateViewModel>
