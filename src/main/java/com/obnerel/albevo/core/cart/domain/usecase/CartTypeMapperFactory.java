/*
 * Supplies CartTypeMapper objects with no dependencies: create always returns one shared factory,
 * while get and newInstance build a new mapper on each call.
 */
package com.obnerel.albevo.core.cart.domain.usecase;

import dagger.internal.Factory;

public final class CartTypeMapperFactory implements Factory<CartTypeMapper> {
  @Override
  public CartTypeMapper get() {
    return newInstance();
  }

  public static CartTypeMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static CartTypeMapper newInstance() {
    return new CartTypeMapper();
  }

  /**
   * The JVM initializes this holder on the first getInstance call, so INSTANCE is created lazily
   * and only once.
   */
  private static final class SingletonHolder {
    private static final CartTypeMapperFactory INSTANCE = new CartTypeMapperFactory();

    static CartTypeMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
