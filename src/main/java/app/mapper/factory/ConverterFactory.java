/*
 * Builds a PromoFastButtonMapper for Dagger around a Gson instance. The Gson provider is queried
 * on every get(), so whether mappers share one Gson depends on how that provider is bound.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConverterFactory implements Factory<PromoFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public ConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PromoFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ConverterFactory create(Provider<Gson> gsonProvider) {
    return new ConverterFactory(gsonProvider);
  }

  public static PromoFastButtonMapper newInstance(Gson gson) {
    return new PromoFastButtonMapper(gson);
  }
}
