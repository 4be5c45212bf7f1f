/*
 * Specializes ViewModelCreator to SelectItemCountViewModel, adding no members of its own.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import com.calleria.utils.ViewModelCreator

interface SelectItemCountViewModelHolder : ViewModelCreator<SelectItemCountViewModel>
