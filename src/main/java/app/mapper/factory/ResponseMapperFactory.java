/*
 * Builds a FavouritesFastButtonMapper for Dagger, handing it the Gson that the provider returns at
 * each get(). The static methods build either the factory or the mapper without Dagger.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseMapperFactory implements Factory<FavouritesFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public ResponseMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavouritesFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ResponseMapperFactory create(Provider<Gson> gsonProvider) {
    return new ResponseMapperFactory(gsonProvider);
  }

  public static FavouritesFastButtonMapper newInstance(Gson gson) {
    return new FavouritesFastButtonMapper(gson);
  }
}
