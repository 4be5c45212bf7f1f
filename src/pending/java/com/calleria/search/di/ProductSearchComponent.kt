/*
 * Defines the injector for the food ProductSearchFragment, which its Factory creates from a
 * SearchDependencies instance.
 */
package com.calleria.search.di

import com.calleria.search.presentation.productSearch.food.ProductSearchFragment

interface ProductSearchComponent {

  fun inject(fragment: ProductSearchFragment)

  interface Factory {
    fun create(
      searchDependencies: SearchDependencies,
    ): ProductSearchComponent
  }
}
