/*
 * Builds a TagsGroupFastButtonMapper for Dagger from a Gson taken from its provider on each get().
 * newInstance() skips the provider when a Gson instance is already available.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeserializerFactory implements Factory<TagsGroupFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public DeserializerFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TagsGroupFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static DeserializerFactory create(Provider<Gson> gsonProvider) {
    return new DeserializerFactory(gsonProvider);
  }

  public static TagsGroupFastButtonMapper newInstance(Gson gson) {
    return new TagsGroupFastButtonMapper(gson);
  }
}
