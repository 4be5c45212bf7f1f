/*
 * Marks a ViewModelCreator specialized to RedeemVoucherViewModel; it declares no members.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem

import com.calleria.utils.ViewModelCreator

interface RedeemVoucherViewModelContract: ViewModelCreator<RedeemVoucherViewModel>
