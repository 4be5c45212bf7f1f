/*
 * Marks a product screen as able to create its ProductViewModel through ViewModelCreator, adding
 * no members of its own.
 */
package com.calleria.feature_product.presentation

import com.calleria.utils.ViewModelCreator

interface ProductView: ViewModelCreator<ProductViewModel> {

}
