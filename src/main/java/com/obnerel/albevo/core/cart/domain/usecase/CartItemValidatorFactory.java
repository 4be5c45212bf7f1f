package com.obnerel.albevo.core.cart.domain.usecase;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a lazily created singleton. Each get() still yields a new
 * ValvabexAddCheckerImpl instead of reusing one.
 */
public final class CartItemValidatorFactory implements Factory<ValvabexAddCheckerImpl> {
  @Override
  public ValvabexAddCheckerImpl get() {
    return newInstance();
  }

  public static CartItemValidatorFactory create() {
    return SingletonHolder.getInstance();
  }

  public static ValvabexAddCheckerImpl newInstance() {
    return new ValvabexAddCheckerImpl();
  }

  /**
   * The instance is created on the first create() call, with thread safety provided by JVM class
   * initialisation.
   */
  private static final class SingletonHolder {
    private static final CartItemValidatorFactory INSTANCE = new CartItemValidatorFactory();

    static CartItemValidatorFactory getInstance() {
      return INSTANCE;
    }
  }
}
