/*
 * Supplies AdditionalDataMapper objects. create() returns one shared factory held in a nested
 * holder class, while get() and newInstance() build a new mapper on each call.
 */
package com.calleria.feature_product.presentation.mapper;

import dagger.internal.Factory;

public final class AdditionalDataMapperFactory implements Factory<AdditionalDataMapper> {
  @Override
  public AdditionalDataMapper get() {
    return newInstance();
  }

  public static AdditionalDataMapperFactory create() {
    return AdditionalDataMapperFactoryHolder.instance();
  }

  public static AdditionalDataMapper newInstance() {
    return new AdditionalDataMapper();
  }

  /**
   * The holder's static field is set when the holder class is first initialized. That happens on
   * the first instance() call, not when the outer factory class loads.
   */
  private static final class AdditionalDataMapperFactoryHolder {
    private static final AdditionalDataMapperFactory additionalDataMapperFactory = new AdditionalDataMapperFactory();

    static AdditionalDataMapperFactory instance() {
      return additionalDataMapperFactory;
    }
  }
}
