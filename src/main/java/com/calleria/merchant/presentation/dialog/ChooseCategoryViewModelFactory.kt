package com.calleria.merchant.presentation.dialog

import com.calleria.utils.ViewModelCreator

/**
 * Creates ChooseCategoryViewModel from the screen's SavedStateHandle.
 */
interface ChooseCategoryViewModelFactory : ViewModelCreator<ChooseCategoryViewModel>
