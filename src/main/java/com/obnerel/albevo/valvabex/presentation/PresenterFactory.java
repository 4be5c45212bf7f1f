/*
 * Creates CartItemQuantityBalancer instances that need no dependencies. The factory itself is one
 * shared object, while each get() returns a new balancer.
 */
package com.obnerel.albevo.valvabex.presentation;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<CartItemQuantityBalancer> {
  @Override
  public CartItemQuantityBalancer get() {
    return newPresenter();
  }

  public static PresenterFactory create() {
    return Holder.getInstance();
  }

  public static CartItemQuantityBalancer newPresenter() {
    return new CartItemQuantityBalancer();
  }

  // Lazily created shared instance of the factory
  private static final class Holder {
    /**
     * Because of class-holder initialisation, the JVM builds this once on first access, with
     * thread safety and without locking.
     */
    private static final PresenterFactory instance = new PresenterFactory();

    static PresenterFactory getInstance() {
      return instance;
    }
  }
}
