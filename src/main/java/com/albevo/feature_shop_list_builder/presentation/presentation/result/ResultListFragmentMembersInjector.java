/*
 * Pushes a ResultViewModel provider, a CartPanelUIDelegate and ResultListAdapterDelegates into a
 * ResultListFragment through three static setters that write fields directly.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result;

import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.ResultListAdapterDelegates;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;

import javax.inject.Provider;
public final class ResultListFragmentMembersInjector {
  private final Provider<ResultViewModel> viewModelProvider;

  private final Provider<CartPanelUIDelegate> cartPanelUIDelegateProvider;

  private final Provider<ResultListAdapterDelegates> resultListAdapterDelegatesProvider;

  public ResultListFragmentMembersInjector(Provider<ResultViewModel> viewModelProvider,
      Provider<CartPanelUIDelegate> cartPanelUIDelegateProvider,
      Provider<ResultListAdapterDelegates> resultListAdapterDelegatesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.cartPanelUIDelegateProvider = cartPanelUIDelegateProvider;
    this.resultListAdapterDelegatesProvider = resultListAdapterDelegatesProvider;
  }

  public static void injectViewModelProvider(ResultListFragment instance,
      Provider<ResultViewModel> viewModelProvider) {
    // Stores the provider, not a view model, so the fragment controls when a ResultViewModel is
    // built.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectCartPanelUIDelegate(ResultListFragment instance,
      CartPanelUIDelegate cartPanelUIDelegate) {
    // Takes an already resolved delegate; the caller's provider decides whether fragments share
    // one.
    instance.cartPanelUIDelegate = cartPanelUIDelegate;
  }

  public static void injectResultListAdapterDelegates(ResultListFragment instance,
      ResultListAdapterDelegates resultListAdapterDelegates) {
    // Like the other setters, overwrites any value already in the field, so calling it twice keeps
    // the last delegates.
    instance.resultListAdapterDelegates = resultListAdapterDelegates;
  }
}
