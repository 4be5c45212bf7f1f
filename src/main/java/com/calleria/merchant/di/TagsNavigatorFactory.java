/*
 * Supplies NavigationEvents<TagsNavigationCommand> by asking the stored MerchantNavigationModule
 * for provideTagsNavigator each time get() runs; no value is kept between calls.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.presentation.marketplace.tags.TagsNavigationCommand;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagsNavigatorFactory implements Factory<NavigationEvents<TagsNavigationCommand>> {
  private final MerchantNavigationModule navigationModule;

  public TagsNavigatorFactory(MerchantNavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  public static TagsNavigatorFactory create(MerchantNavigationModule navigationModule) {
    return new TagsNavigatorFactory(navigationModule);
  }

  public static NavigationEvents<TagsNavigationCommand> provideNavigator(
      MerchantNavigationModule instance) {
    // checkNotNullFromProvides passes a non-null navigator through unchanged and throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideTagsNavigator());
  }

  @Override
  public NavigationEvents<TagsNavigationCommand> get() {
    return provideNavigator(navigationModule);
  }
}
