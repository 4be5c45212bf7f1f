/*
 * Binds ViewModelCreator to CheckoutViewModel under one internal name for checkout.
 */
package com.calleria.cart.presentation.checkout

import com.calleria.utils.ViewModelCreator

internal interface CheckoutViewModelHolder : ViewModelCreator<CheckoutViewModel>
