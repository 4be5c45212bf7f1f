/*
 * Builds a SearchItemMapper around a CellFactory. get() resolves the CellFactory through the
 * provider at call time and delegates to the static providePageCache, which returns a new mapper
 * on each call, so callers that already hold a CellFactory can skip the provider.
 */
package app.injection.cache;

import search.ui.CellFactory;

import dagger.internal.Factory;

import javax.inject.Provider;
public final class PageCacheFactory implements Factory<SearchItemMapper> {
  private final Provider<CellFactory> provider;

  public PageCacheFactory(final Provider<CellFactory> provider) {
    this.provider = provider;
  }

  public static PageCacheFactory create(final Provider<CellFactory> provider) {
    return new PageCacheFactory(provider);
  }

  public static SearchItemMapper providePageCache(final CellFactory cellFactory) {
    return new SearchItemMapper(cellFactory);
  }

  @Override
  public SearchItemMapper get() {
    return providePageCache(provider.get());
  }
}
