/*
 * Declares the checkout contract as a ViewModelCreator typed to CheckoutValvabexViewModel, with no
 * members of its own.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import com.calleria.utils.ViewModelCreator

interface CheckoutValvabexContract : ViewModelCreator<CheckoutValvabexViewModel>
