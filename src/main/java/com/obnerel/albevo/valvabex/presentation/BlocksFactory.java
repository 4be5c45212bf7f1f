/*
 * Wires a CartItemQuantityBalancer into a new ValvabexBlockEditor. create wraps a provider for the
 * component, and newInstance builds directly from a balancer that has already been resolved.
 */
package com.obnerel.albevo.valvabex.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ValvabexBlockEditor; the balancer comes from the provider at each get().
 */
public final class BlocksFactory implements Factory<ValvabexBlockEditor> {
  private final Provider<CartItemQuantityBalancer> presenterProvider;

  public BlocksFactory(Provider<CartItemQuantityBalancer> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static BlocksFactory create(Provider<CartItemQuantityBalancer> presenterProvider) {
    return new BlocksFactory(presenterProvider);
  }

  public static ValvabexBlockEditor newInstance(CartItemQuantityBalancer presenter) {
    return new ValvabexBlockEditor(presenter);
  }

  @Override
  public ValvabexBlockEditor get() {
    // A new editor on every call, because nothing is cached here; whether editors are shared
    // depends on how this factory is scoped.
    return newInstance(presenterProvider.get());
  }
}
