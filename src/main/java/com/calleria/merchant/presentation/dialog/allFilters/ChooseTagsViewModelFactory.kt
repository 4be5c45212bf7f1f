package com.calleria.merchant.presentation.dialog.allFilters

import com.calleria.utils.ViewModelCreator

/**
 * Creator of [ChooseTagsViewModel2].
 */
interface ChooseTagsViewModelFactory : ViewModelCreator<ChooseTagsViewModel2>
