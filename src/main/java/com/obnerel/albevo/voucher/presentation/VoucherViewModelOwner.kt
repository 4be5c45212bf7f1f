/*
 * Marks a holder that can create the VoucherViewModel through ViewModelCreator.
 */
package com.obnerel.albevo.voucher.presentation

import com.calleria.utils.ViewModelCreator

interface VoucherViewModelOwner : ViewModelCreator<VoucherViewModel>
