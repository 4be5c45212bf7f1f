/*
 * Builds a TakeawayFastButtonMapper for Dagger from a Gson fetched from the provider on each
 * get(). newInstance() builds the mapper directly from an existing Gson.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactory implements Factory<TakeawayFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public ValidatorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TakeawayFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ValidatorFactory create(Provider<Gson> gsonProvider) {
    return new ValidatorFactory(gsonProvider);
  }

  public static TakeawayFastButtonMapper newInstance(Gson gson) {
    return new TakeawayFastButtonMapper(gson);
  }
}
