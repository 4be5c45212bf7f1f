package com.calleria.merchant.presentation.dialog.allFilters

import com.calleria.utils.ViewModelCreator

/**
 * Creator of [ChooseTagsViewModel].
 */
interface ChooseTagsScreenComponent : ViewModelCreator<ChooseTagsViewModel>
