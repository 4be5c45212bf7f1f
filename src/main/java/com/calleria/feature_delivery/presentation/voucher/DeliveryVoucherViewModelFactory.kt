/*
 * A typed ViewModelCreator contract that supplies DeliveryVoucherViewModel instances.
 */
package com.calleria.feature_delivery.presentation.voucher

import com.calleria.utils.ViewModelCreator

interface DeliveryVoucherViewModelFactory: ViewModelCreator<DeliveryVoucherViewModel>
