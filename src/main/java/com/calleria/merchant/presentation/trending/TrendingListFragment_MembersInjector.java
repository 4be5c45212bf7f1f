/*
 * Writes a view model factory into a TrendingListFragment by assigning its field directly from a
 * static method, with no null check.
 */
package com.calleria.merchant.presentation.trending;

public final class TrendingListFragment_MembersInjector {
  private final javax.inject.Provider<TrendingListViewModelFactory> viewModelFactoryProvider;

  public TrendingListFragment_MembersInjector(
      javax.inject.Provider<TrendingListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModel(TrendingListFragment instance,
      TrendingListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
