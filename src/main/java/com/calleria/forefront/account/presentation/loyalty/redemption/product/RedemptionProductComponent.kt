/*
 * Declares the component that creates the product sheet's view model.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import com.calleria.utils.ViewModelCreator

interface RedemptionProductComponent : ViewModelCreator<RedemptionProductViewModel>
