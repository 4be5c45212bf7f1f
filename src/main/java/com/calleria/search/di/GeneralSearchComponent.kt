/*
 * Defines the injector for GeneralSearchFragment, which its Factory creates from a
 * GeneralSearchDependencies instance.
 */
package com.calleria.search.di

import com.calleria.search.presentation.generalSearch.GeneralSearchFragment

interface GeneralSearchComponent {

  fun inject(fragment: GeneralSearchFragment)

  interface Factory {
    fun create(
      searchDependencies: GeneralSearchDependencies,
    ): GeneralSearchComponent
  }
}
