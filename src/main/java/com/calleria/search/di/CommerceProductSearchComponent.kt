/*
 * Defines the injector for CommerceProductSearchFragment, which its Factory creates from a
 * SearchDependencies instance.
 */
package com.calleria.search.di

import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchFragment

interface CommerceProductSearchComponent {

  fun inject(fragment: CommerceProductSearchFragment)

  interface Factory {
    fun create(
      searchDependencies: SearchDependencies,
    ): CommerceProductSearchComponent
  }
}
