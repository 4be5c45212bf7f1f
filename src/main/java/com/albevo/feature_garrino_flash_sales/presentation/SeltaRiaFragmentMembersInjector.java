/*
 * Static setters that each assign one value onto a GarrinoSeltaRiaFragment: a cart panel delegate,
 * an adapter delegate and a view-model provider. The setters don't depend on each other, so their
 * order is free, and calling one twice keeps only the last value.
 */
package com.albevo.feature_garrino_flash_sales.presentation;

import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaAdapterDelegate;
import javax.inject.Provider;

/**
 * Writes dependencies straight into fields of GarrinoSeltaRiaFragment, which therefore must not
 * be private. The stored providers are kept but never read by the static inject methods shown.
 */
public final class SeltaRiaFragmentMembersInjector {
  private final Provider<SeltaRiaResultViewModel> viewModelProvider;

  private final Provider<SeltaRiaAdapterDelegate> adapterDelegateProvider;

  private final Provider<CartPanelUIDelegate> resultDelegateProvider;

  public SeltaRiaFragmentMembersInjector(Provider<SeltaRiaResultViewModel> viewModelProvider,
      Provider<SeltaRiaAdapterDelegate> adapterDelegateProvider,
      Provider<CartPanelUIDelegate> resultDelegateProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterDelegateProvider = adapterDelegateProvider;
    this.resultDelegateProvider = resultDelegateProvider;
  }

  public static void injectResultDelegate(GarrinoSeltaRiaFragment instance,
      CartPanelUIDelegate cartPanelUIDelegate) {
    instance.cartPanelUIDelegate = cartPanelUIDelegate;
  }

  public static void injectAdapterDelegate(GarrinoSeltaRiaFragment instance,
      SeltaRiaAdapterDelegate seltaRiaAdapterDelegate) {
    // The adapter delegate lands in the field named resultListAdapterDelegates, not in one
    // matching the parameter name.
    instance.resultListAdapterDelegates = seltaRiaAdapterDelegate;
  }

  public static void injectViewModelProvider(GarrinoSeltaRiaFragment instance,
      Provider<SeltaRiaResultViewModel> viewModelProvider) {
    // The fragment gets the Provider, not a view model, so it chooses when to call get(); whether
    // repeated calls return one instance depends on that provider's binding.
    instance.viewModelProvider = viewModelProvider;
  }
}
