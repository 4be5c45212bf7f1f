/*
 * Names a ViewModelCreator specialised to GeneralSearchViewModel.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.utils.ViewModelCreator

interface GeneralSearchViewModelRef : ViewModelCreator<GeneralSearchViewModel>
