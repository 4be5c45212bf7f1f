/*
 * Supplies Listing objects built from a ProductSearchRepository. get asks the stored provider for
 * the repository on every call and delegates to provide, which calls the Listing constructor, so
 * no Listing is reused between calls.
 */
package app.store.factory;

import dagger.internal.Factory;

public final class ListingFactory implements Factory<Listing> {
  private final javax.inject.Provider<ProductSearchRepository> sourceProvider;

  public ListingFactory(javax.inject.Provider<ProductSearchRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Listing get() {
    return provide(sourceProvider.get());
  }

  public static ListingFactory create(javax.inject.Provider<ProductSearchRepository> sourceProvider) {
    return new ListingFactory(sourceProvider);
  }

  public static Listing provide(ProductSearchRepository source) {
    return new Listing(source);
  }
}
