/*
 * Supplies CheckedAdditionalDataMapper objects through a factory without state. create() always
 * returns the same factory instance from the nested holder, and each get() or newInstance() call
 * constructs a fresh mapper.
 */
package com.calleria.feature_product.presentation.mapper;

import dagger.internal.Factory;

public final class CheckedAdditionalDataMapperFactory implements Factory<CheckedAdditionalDataMapper> {
  @Override
  public CheckedAdditionalDataMapper get() {
    return newInstance();
  }

  public static CheckedAdditionalDataMapperFactory create() {
    return CheckedAdditionalDataMapperFactoryHolder.instance();
  }

  public static CheckedAdditionalDataMapper newInstance() {
    return new CheckedAdditionalDataMapper();
  }

  /**
   * The JVM initializes this holder class once, on its first use inside create(), so the single
   * factory is built lazily.
   */
  private static final class CheckedAdditionalDataMapperFactoryHolder {
    private static final CheckedAdditionalDataMapperFactory checkedAdditionalDataMapperFactory = new CheckedAdditionalDataMapperFactory();

    static CheckedAdditionalDataMapperFactory instance() {
      return checkedAdditionalDataMapperFactory;
    }
  }
}
