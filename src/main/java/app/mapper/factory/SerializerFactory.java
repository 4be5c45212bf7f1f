/*
 * Builds a SortingFastButtonMapper for Dagger around a Gson taken from the provider on every
 * get(). Whether mappers share that Gson depends on the provider's binding.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerializerFactory implements Factory<SortingFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public SerializerFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SortingFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static SerializerFactory create(Provider<Gson> gsonProvider) {
    return new SerializerFactory(gsonProvider);
  }

  public static SortingFastButtonMapper newInstance(Gson gson) {
    return new SortingFastButtonMapper(gson);
  }
}
