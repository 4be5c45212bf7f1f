/*
 * Dagger factory for CommerceProductSearchMapper, which takes no dependencies: create returns one
 * shared factory instance, and get builds a new mapper on each call.
 */
package com.calleria.search.presentation.productSearch.nonfood.mapper;

import dagger.internal.Factory;

public final class CommerceProductSearchMapperFactory implements Factory<CommerceProductSearchMapper> {
  public static CommerceProductSearchMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static CommerceProductSearchMapper newInstance() {
    return new CommerceProductSearchMapper();
  }

  @Override
  public CommerceProductSearchMapper get() {
    return newInstance();
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE on the first getInstance and runs class
   * initialization once, so concurrent first calls still see a single factory.
   */
  private static final class SingletonHolder {
    private static final CommerceProductSearchMapperFactory INSTANCE = new CommerceProductSearchMapperFactory();

    static CommerceProductSearchMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
