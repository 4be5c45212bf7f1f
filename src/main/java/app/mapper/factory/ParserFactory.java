/*
 * Builds a LessThan60MinFastButtonMapper for Dagger, passing it a Gson fetched from the provider
 * at every get(). Sharing of that Gson follows the provider's binding.
 */
package app.mapper.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParserFactory implements Factory<LessThan60MinFastButtonMapper> {
  private final Provider<Gson> gsonProvider;

  public ParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LessThan60MinFastButtonMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static ParserFactory create(Provider<Gson> gsonProvider) {
    return new ParserFactory(gsonProvider);
  }

  public static LessThan60MinFastButtonMapper newInstance(Gson gson) {
    return new LessThan60MinFastButtonMapper(gson);
  }
}
