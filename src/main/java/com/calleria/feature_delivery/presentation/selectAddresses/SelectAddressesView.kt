/*
 * View contract that extends ViewModelCreator typed to SelectAddressesViewModel, adding no
 * members.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import com.calleria.utils.ViewModelCreator

interface SelectAddressesView : ViewModelCreator<SelectAddressesViewModel>
