/*
 * Functional interface that fixes ViewModelCreator to CategoryPageViewModel, so a lambda can
 * implement it.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.utils.ViewModelCreator

fun interface CategoryPageCallbacks : ViewModelCreator<CategoryPageViewModel>
