package com.calleria.merchant.presentation.category

import com.calleria.utils.ViewModelCreator

/**
 * Host that supplies a [MerchantCategoryViewModel] through [ViewModelCreator].
 */
public interface CategoryViewModelHost : ViewModelCreator<MerchantCategoryViewModel>
