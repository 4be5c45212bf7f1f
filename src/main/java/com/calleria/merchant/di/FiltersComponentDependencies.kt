/*
 * Lists what a host must expose so FiltersFragmentComponent can be built; Dagger treats each
 * property as the binding for its declared type, whatever the property is named.
 */
package com.calleria.merchant.di

import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.domain.usecase.SaveCategoriesUseCase
import com.calleria.merchant.presentation.filter.FiltersPageDelegate
import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager

interface FiltersComponentDependencies {

    val filtersPageDelegate: FiltersPageDelegate
    val featureToggles: FeatureManager
    val store: UserStore
    val filterUseCase: CategoriesUseCase
    val filterRepositoryUseCase: SaveCategoriesUseCase

}
