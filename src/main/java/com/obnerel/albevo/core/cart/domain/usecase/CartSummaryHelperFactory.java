package com.obnerel.albevo.core.cart.domain.usecase;

import dagger.internal.Factory;

/**
 * The helper needs no dependencies, so one shared factory object serves every caller. Each get()
 * still returns a new SelectTipUseCaseImpl.
 */
public final class CartSummaryHelperFactory implements Factory<SelectTipUseCaseImpl> {
  @Override
  public SelectTipUseCaseImpl get() {
    return newInstance();
  }

  public static CartSummaryHelperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static SelectTipUseCaseImpl newInstance() {
    return new SelectTipUseCaseImpl();
  }

  /**
   * The holder class is loaded only on first use of create(), so INSTANCE is built lazily and
   * exactly once under the JVM class-init lock.
   */
  private static final class SingletonHolder {
    private static final CartSummaryHelperFactory INSTANCE = new CartSummaryHelperFactory();

    static CartSummaryHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
