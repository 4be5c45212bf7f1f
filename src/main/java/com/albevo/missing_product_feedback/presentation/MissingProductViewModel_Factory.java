/*
 * Builds MissingProductViewModel objects from a use-case provider and an arguments provider. Each
 * get() resolves both providers and constructs a new view model. In DaggerMissingProductComponent
 * the arguments provider returns one fixed instance, so all view models built there share it.
 */
package com.albevo.missing_product_feedback.presentation;

import missingproduct.MissedItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissingProductViewModel_Factory implements Factory<MissingProductViewModel> {
  private final Provider<MissedItemUseCase> useCase;

  private final Provider<MissedProductArguments> arguments;

  public MissingProductViewModel_Factory(Provider<MissedItemUseCase> useCase,
      Provider<MissedProductArguments> arguments) {
    this.useCase = useCase;
    this.arguments = arguments;
  }

  public static MissingProductViewModel_Factory create(Provider<MissedItemUseCase> useCase,
      Provider<MissedProductArguments> arguments) {
    return new MissingProductViewModel_Factory(useCase, arguments);
  }

  public static MissingProductViewModel newInstance(MissedItemUseCase useCase,
      MissedProductArguments arguments) {
    return new MissingProductViewModel(useCase, arguments);
  }

  @Override
  public MissingProductViewModel get() {
    // The use case is resolved before the arguments; if the first call throws, the second is
    // skipped.
    return newInstance(useCase.get(), arguments.get());
  }
}
