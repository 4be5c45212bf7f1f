/*
 * Assembles a GroceryBannersFetcher from a BannersRepository and a GroceryObjectIdProvider. get()
 * resolves both providers on every call, the repository first, and passes them in that order to
 * the static providePresenter; this factory keeps no instance between calls.
 */
package app.inject.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<GroceryBannersFetcher> {
  private final Provider<BannersRepository> firstProvider;

  private final Provider<GroceryObjectIdProvider> secondProvider;

  public PresenterFactory(final Provider<BannersRepository> firstProvider,
      final Provider<GroceryObjectIdProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PresenterFactory create(final Provider<BannersRepository> firstProvider,
      final Provider<GroceryObjectIdProvider> secondProvider) {
    return new PresenterFactory(firstProvider, secondProvider);
  }

  /**
   * The parameter named carPlateNumber has type BannersRepository and becomes the fetcher's first
   * constructor argument.
   */
  public static GroceryBannersFetcher providePresenter(final BannersRepository carPlateNumber,
      final GroceryObjectIdProvider groceryObjectIdProvider) {
    return new GroceryBannersFetcher(carPlateNumber, groceryObjectIdProvider);
  }

  @Override
  public GroceryBannersFetcher get() {
    return providePresenter(firstProvider.get(), secondProvider.get());
  }
}
