/*
 * Exposes the view model's isMerchantOpenNow as a no-argument Boolean supplier.
 */
package com.calleria.merchantPage.presentation.category

private class MerchantReadyForServicesProperty(val viewModel: CategoryPageViewModel) : Function0<Boolean> by viewModel::isMerchantOpenNow
