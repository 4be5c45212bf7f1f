/*
 * Builds a FreeDeliveryFastButtonMapper for Dagger around a Gson obtained from the provider on
 * each get(). newInstance() builds the mapper directly from a Gson the caller already has.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestMapperFactory implements Factory<FreeDeliveryFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public RequestMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FreeDeliveryFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static RequestMapperFactory create(Provider<Gson> gsonProvider) {
    return new RequestMapperFactory(gsonProvider);
  }

  public static FreeDeliveryFastButtonMapper newInstance(Gson gson) {
    return new FreeDeliveryFastButtonMapper(gson);
  }
}
