/*
 * Creates ShoppingListBuilderViewModel objects from a caller-supplied SavedStateHandle plus a
 * navigation channel and analytics sender taken from providers. Its get needs the handle as an
 * argument, so it is not a Factory; ShoppingListBuilderViewBinding_Factory wraps it to expose
 * create(handle).
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;
public final class ShoppingListBuilderViewModel_Factory {
  private final Provider<NavigationEvents<ListBuilderEvent>> navigationEventsProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ShoppingListBuilderViewModel_Factory(
      Provider<NavigationEvents<ListBuilderEvent>> navigationEventsProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.navigationEventsProvider = navigationEventsProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public ShoppingListBuilderViewModel get(SavedStateHandle handle) {
    // Both providers are queried on every call, so each view model receives whatever they yield at
    // that moment.
    return newInstance(handle, navigationEventsProvider.get(), analyticsSenderProvider.get());
  }

  public static ShoppingListBuilderViewModel_Factory create(
      Provider<NavigationEvents<ListBuilderEvent>> navigationEventsProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ShoppingListBuilderViewModel_Factory(navigationEventsProvider, analyticsSenderProvider);
  }

  public static ShoppingListBuilderViewModel newInstance(SavedStateHandle handle,
      NavigationEvents<ListBuilderEvent> navigationEvents,
      AnalyticsSender analyticsSender) {
    // Always builds a new instance; there is no caching here.
    return new ShoppingListBuilderViewModel(handle, navigationEvents, analyticsSender);
  }
}
