/*
 * Member injection for CommerceProductSearchFragment: four static methods each write one value
 * into a fragment field, and the constructor records four providers without calling them. The view
 * model arrives as a provider. The feature manager and both adapter delegate providers arrive as
 * ready objects.
 */
package com.calleria.search.presentation.productSearch.nonfood;

import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider;
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapterDelegateProvider;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;
public final class CommerceProductSearchFragmentMembersInjector {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommerceProductSearchViewModel> viewModelProvider;

  private final Provider<CommerceProductSearchAdapterDelegateProvider> adapterDelegateProvider;

  private final Provider<SuggestionsAdapterDelegateProvider> suggestionsAdapterDelegateProvider;

  public CommerceProductSearchFragmentMembersInjector(Provider<FeatureManager> featureManagerProvider, Provider<CommerceProductSearchViewModel> viewModelProvider, Provider<CommerceProductSearchAdapterDelegateProvider> adapterDelegateProvider, Provider<SuggestionsAdapterDelegateProvider> suggestionsAdapterDelegateProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelProvider = viewModelProvider;
    this.adapterDelegateProvider = adapterDelegateProvider;
    this.suggestionsAdapterDelegateProvider = suggestionsAdapterDelegateProvider;
  }

  /**
   * Stores the search result adapter delegate provider in the fragment's adapterProvider field.
   */
  public static void injectAdapterDelegateProvider(CommerceProductSearchFragment instance,
      CommerceProductSearchAdapterDelegateProvider adapterDelegateProvider) {
    instance.adapterProvider = adapterDelegateProvider;
  }

  public static void injectFeatureToggle(CommerceProductSearchFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Sets suggestionsAdapterProvider, the suggestions counterpart of adapterProvider.
   */
  public static void injectSuggestionsAdapterDelegateProvider(
      CommerceProductSearchFragment instance,
      SuggestionsAdapterDelegateProvider suggestionsAdapterDelegateProvider) {
    instance.suggestionsAdapterProvider = suggestionsAdapterDelegateProvider;
  }

  /**
   * Passes the Provider rather than a view model, so the fragment decides when get is called; with
   * CommerceProductSearchViewModelFactory behind it, each get builds a new view model.
   */
  public static void injectViewModelProvider(CommerceProductSearchFragment instance,
      Provider<CommerceProductSearchViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
