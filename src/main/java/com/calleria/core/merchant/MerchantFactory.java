/*
 * Supplies DeliveryFeeDialogBuilder instances to Dagger, not merchants: each get resolves the
 * DeliveryFeeRepository provider and passes the result to a new builder.
 */
package com.calleria.core.merchant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantFactory implements Factory<DeliveryFeeDialogBuilder> {
  private final Provider<DeliveryFeeRepository> deliveryFeeRepository;

  public MerchantFactory(Provider<DeliveryFeeRepository> deliveryFeeRepository) {
    this.deliveryFeeRepository = deliveryFeeRepository;
  }

  @Override
  public DeliveryFeeDialogBuilder get() {
    return newInstance(deliveryFeeRepository.get());
  }

  /**
   * Equivalent to the constructor; neither resolves the provider.
   */
  public static MerchantFactory create(Provider<DeliveryFeeRepository> deliveryFeeRepository) {
    return new MerchantFactory(deliveryFeeRepository);
  }

  /**
   * Builds one builder from a ready repository, with no provider involved.
   */
  public static DeliveryFeeDialogBuilder newInstance(DeliveryFeeRepository deliveryFeeRepository) {
    return new DeliveryFeeDialogBuilder(deliveryFeeRepository);
  }
}
