/*
 * Puts a ChooseTagsScreenComponent into ChooseTagsFragment's viewModelFactory field; the
 * constructor just keeps a provider of that component.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import javax.inject.Provider;

public final class ChooseTagsFragment_MembersInjector {
  private final Provider<ChooseTagsScreenComponent> viewModelProvider;

  public ChooseTagsFragment_MembersInjector(
      Provider<ChooseTagsScreenComponent> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Assigns the field directly, replacing any factory set earlier on the same fragment.
   */
  public static void injectFactory(ChooseTagsFragment instance,
      ChooseTagsScreenComponent factory) {
    instance.viewModelFactory = factory;
  }
}
