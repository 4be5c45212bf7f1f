/*
 * Names a ViewModelCreator specialised to RedemptionCenterViewModel and adds no members of its
 * own.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import com.calleria.utils.ViewModelCreator

interface RedemptionCenterViewModelFactory : ViewModelCreator<RedemptionCenterViewModel>
