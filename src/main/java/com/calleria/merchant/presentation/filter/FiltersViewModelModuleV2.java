/*
 * Builds a FiltersViewModelV2 from a SavedStateHandle given at call time plus six dependencies
 * drawn from stored providers. Those six are a categories use case, a save-categories use case, a
 * FiltersPageDelegate, a UserStore, a FeatureManager and a NavigationEvents typed on
 * FilterUiState. FiltersViewModelFactoryV2_Impl calls createFiltersViewModelV2 with the state. The
 * static create and newFiltersViewModelV2 mirror this class's constructor and the view model
 * constructor.
 */
package com.calleria.merchant.presentation.filter;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.SaveCategoriesUseCase;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

/**
 * Splits the dependencies in two: the handle varies per screen and is passed in, while the rest
 * come from providers fixed at construction.
 */
public final class FiltersViewModelModuleV2 {
  private final Provider<CategoriesUseCase> filterUseCaseProvider;

  private final Provider<SaveCategoriesUseCase> sortUseCaseProvider;

  private final Provider<FiltersPageDelegate> delegateProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<NavigationEvents<FilterUiState>> navigatorProvider;

  public FiltersViewModelModuleV2(Provider<CategoriesUseCase> filterUseCaseProvider,
      Provider<SaveCategoriesUseCase> sortUseCaseProvider,
      Provider<FiltersPageDelegate> delegateProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<NavigationEvents<FilterUiState>> navigatorProvider) {
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.sortUseCaseProvider = sortUseCaseProvider;
    this.delegateProvider = delegateProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls get() on all six providers in argument order on every call. Two screens created with
   * different SavedStateHandles may therefore share the same use cases and store if those
   * providers return shared objects, yet each always receives its own handle.
   */
  public FiltersViewModelV2 createFiltersViewModelV2(SavedStateHandle savedStateHandle) {
    return newFiltersViewModelV2(savedStateHandle, filterUseCaseProvider.get(), sortUseCaseProvider.get(), delegateProvider.get(), storeProvider.get(), featureToggleProvider.get(), navigatorProvider.get());
  }

  public static FiltersViewModelModuleV2 create(Provider<CategoriesUseCase> filterUseCaseProvider,
      Provider<SaveCategoriesUseCase> sortUseCaseProvider,
      Provider<FiltersPageDelegate> delegateProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<NavigationEvents<FilterUiState>> navigatorProvider) {
    return new FiltersViewModelModuleV2(filterUseCaseProvider, sortUseCaseProvider, delegateProvider, storeProvider, featureToggleProvider, navigatorProvider);
  }

  /**
   * Argument order here matches the FiltersViewModelV2 constructor, with the SavedStateHandle
   * first; createFiltersViewModelV2 supplies the values in this same order.
   */
  public static FiltersViewModelV2 newFiltersViewModelV2(SavedStateHandle savedStateHandle,
      CategoriesUseCase filterUseCase, SaveCategoriesUseCase sortUseCase,
      FiltersPageDelegate delegate, UserStore store, FeatureManager featureToggle,
      NavigationEvents<FilterUiState> navigator) {
    return new FiltersViewModelV2(savedStateHandle, filterUseCase, sortUseCase, delegate, store, featureToggle, navigator);
  }
}
