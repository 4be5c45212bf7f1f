package com.calleria.merchantPage.presentation.page

import com.calleria.utils.ViewModelCreator

/**
 * The merchant page's injected view-model creator (MerchantPageViewModelFactory implements it; the
 * fragment builds its view model with its own SavedStateHandle).
 */
interface MerchantPageViewModelProvider : ViewModelCreator<MerchantPageViewModel>
