package com.calleria.merchant.presentation.marketplace.tags;

import androidx.lifecycle.O_2;

import com.calleria.utils.navigation.NavigationEvents;

import ji.a_2;

/**
 * Builds tags view models, pulling navigation events from its provider at the moment each view
 * model is made.
 */
public final class MarketplaceTagsViewModelProvider {
  private final a_2<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider;

  public MarketplaceTagsViewModelProvider(
      a_2<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider) {
    this.navigationEventsProvider = navigationEventsProvider;
  }

  public static MarketplaceTagsViewModelProvider create(
      a_2<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider) {
    return new MarketplaceTagsViewModelProvider(navigationEventsProvider);
  }

  /**
   * Static constructor path so callers with ready dependencies can skip the providers.
   */
  public static MarketplaceTagsViewModel newMarketplaceTagsViewModel(
      O_2 savedStateHandle,
      NavigationEvents<TagsNavigationCommand> navigationEvents) {
    return new MarketplaceTagsViewModel(savedStateHandle, navigationEvents);
  }

  public MarketplaceTagsViewModel provideViewModel(O_2 savedStateHandle) {
    // get() is called per view model, so whether instances share navigation events depends on how
    // that provider is scoped.
    return newMarketplaceTagsViewModel(savedStateHandle, navigationEventsProvider.get());
  }
}
