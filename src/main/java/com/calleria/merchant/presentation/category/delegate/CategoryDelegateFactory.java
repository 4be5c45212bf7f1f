/*
 * Supplies CategoryFastFiltersDelegate objects to Dagger. get and newInstance each build a new
 * delegate, while create returns one shared factory held in a nested holder class.
 */
package com.calleria.merchant.presentation.category.delegate;

import dagger.internal.Factory;

public final class CategoryDelegateFactory implements Factory<CategoryFastFiltersDelegate> {
  @Override
  public CategoryFastFiltersDelegate get() {
    return newInstance();
  }

  public static CategoryDelegateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CategoryFastFiltersDelegate newInstance() {
    return new CategoryFastFiltersDelegate();
  }

  /**
   * The JVM initializes this class only when getInstance is first called, so the single factory is
   * built on demand without any locking.
   */
  private static final class InstanceHolder {
    private static final CategoryDelegateFactory instance = new CategoryDelegateFactory();

    static CategoryDelegateFactory getInstance() {
      return instance;
    }
  }
}
