/*
 * Builds MarketplaceTagsViewModel instances. provideViewModel takes a SavedStateHandle on each
 * call, fetches navigation events from the held provider at that moment, and hands both to the
 * static constructor helper. Callers that already hold both objects can use that helper without an
 * instance.
 */
package com.calleria.merchant.presentation.marketplace.tags;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import javax.inject.Provider;

public final class MarketplaceTagsViewModelProvider {
  private final Provider<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider;

  public MarketplaceTagsViewModelProvider(
      Provider<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider) {
    this.navigationEventsProvider = navigationEventsProvider;
  }

  public static MarketplaceTagsViewModelProvider create(
      Provider<NavigationEvents<TagsNavigationCommand>> navigationEventsProvider) {
    return new MarketplaceTagsViewModelProvider(navigationEventsProvider);
  }

  public static MarketplaceTagsViewModel newMarketplaceTagsViewModel(
      SavedStateHandle savedStateHandle,
      NavigationEvents<TagsNavigationCommand> navigationEvents) {
    return new MarketplaceTagsViewModel(savedStateHandle, navigationEvents);
  }

  public MarketplaceTagsViewModel provideViewModel(SavedStateHandle savedStateHandle) {
    // The provider's get() runs on every call, so whether view models share one NavigationEvents
    // depends on that provider, not on this class.
    return newMarketplaceTagsViewModel(savedStateHandle, navigationEventsProvider.get());
  }
}
