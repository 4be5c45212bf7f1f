/*
 * Supplies the add-note navigation event channel from PreOrderNavigationModule. get delegates to
 * the static provideNavigator, which calls provideAddNoteNavigator on the module and throws a
 * NullPointerException if it returns null. Every get() asks the module again; the component wraps
 * this factory in DoubleCheck to keep a single instance.
 */
package com.albevo.feature_pre_order_preference.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNoteNavigatorFactory implements Factory<NavigationEvents<AddNoteNavigation>> {
  private final PreOrderNavigationModule module;

  public AddNoteNavigatorFactory(PreOrderNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<AddNoteNavigation> get() {
    return provideNavigator(module);
  }

  public static NavigationEvents<AddNoteNavigation> provideNavigator(
      PreOrderNavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAddNoteNavigator());
  }

  public static AddNoteNavigatorFactory create(PreOrderNavigationModule module) {
    return new AddNoteNavigatorFactory(module);
  }
}
