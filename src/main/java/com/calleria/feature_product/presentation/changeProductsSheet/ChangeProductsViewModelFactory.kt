/*
 * Factory type that creates ChangeProductsViewModel through ViewModelCreator.
 */
package com.calleria.feature_product.presentation.changeProductsSheet

import com.calleria.utils.ViewModelCreator

interface ChangeProductsViewModelFactory : ViewModelCreator<ChangeProductsViewModel>
