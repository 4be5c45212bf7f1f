/*
 * A Dagger factory that builds a menu.fetch.MenuFetcher around the repository its provider
 * supplies, creating a new instance on each get().
 */
package menu.fetch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuFetcherFactory implements Factory<MenuFetcher> {
  private final Provider<menu.data.MenuFetcher> repositoryProvider;

  public MenuFetcherFactory(Provider<menu.data.MenuFetcher> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuFetcher get() {
    // The provider is asked for the repository on every call, not once at construction.
    return newInstance(repositoryProvider.get());
  }

  public static MenuFetcherFactory create(Provider<menu.data.MenuFetcher> repositoryProvider) {
    return new MenuFetcherFactory(repositoryProvider);
  }

  public static MenuFetcher newInstance(menu.data.MenuFetcher repository) {
    return new MenuFetcher(repository);
  }
}
