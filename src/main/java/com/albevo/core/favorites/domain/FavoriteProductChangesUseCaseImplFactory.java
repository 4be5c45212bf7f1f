/*
 * Builds a FavoriteProductChangesUseCaseImpl for Dagger from a FavoriteProductGateway, held under
 * the name changesSource, and a CoreFavoriteProductsRepository. create() merely stores the
 * providers. get() obtains both values from their providers on each call, gateway first, and
 * passes them to newInstance.
 */
package com.albevo.core.favorites.domain;

import app.favoriteproduct.FavoriteProductGateway;

import com.albevo.core.favorites.data.CoreFavoriteProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteProductChangesUseCaseImplFactory implements Factory<FavoriteProductChangesUseCaseImpl> {
  /**
   * Supplies the gateway. The field and parameter name it a changes source, but the value passed
   * on is typed FavoriteProductGateway.
   */
  private final Provider<FavoriteProductGateway> changesSourceProvider;

  private final Provider<CoreFavoriteProductsRepository> repositoryProvider;

  public FavoriteProductChangesUseCaseImplFactory(
      Provider<FavoriteProductGateway> changesSourceProvider,
      Provider<CoreFavoriteProductsRepository> repositoryProvider) {
    this.changesSourceProvider = changesSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteProductChangesUseCaseImpl get() {
    return newInstance(changesSourceProvider.get(), repositoryProvider.get());
  }

  public static FavoriteProductChangesUseCaseImplFactory create(
      Provider<FavoriteProductGateway> changesSourceProvider,
      Provider<CoreFavoriteProductsRepository> repositoryProvider) {
    return new FavoriteProductChangesUseCaseImplFactory(changesSourceProvider, repositoryProvider);
  }

  public static FavoriteProductChangesUseCaseImpl newInstance(
      FavoriteProductGateway changesSource, CoreFavoriteProductsRepository repository) {
    return new FavoriteProductChangesUseCaseImpl(changesSource, repository);
  }
}
