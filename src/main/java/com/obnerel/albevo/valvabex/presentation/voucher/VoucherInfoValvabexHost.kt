package com.obnerel.albevo.valvabex.presentation.voucher

import com.calleria.utils.ViewModelCreator

/**
 * Host screens that create the VoucherInfoValvabexViewModel for the voucher info screen.
 */
interface VoucherInfoValvabexHost : ViewModelCreator<VoucherInfoValvabexViewModel>
