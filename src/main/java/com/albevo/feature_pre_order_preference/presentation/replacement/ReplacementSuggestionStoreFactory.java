/*
 * Supplies ReplacementSuggestionMapper instances to Dagger. create returns one shared factory,
 * held lazily by the holder class, while get and newInstance build a new mapper on every call.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement;

import dagger.internal.Factory;

public final class ReplacementSuggestionStoreFactory implements Factory<ReplacementSuggestionMapper> {
  private static final class SingletonHolder {
    private static final ReplacementSuggestionStoreFactory INSTANCE = new ReplacementSuggestionStoreFactory();
  }

  public static ReplacementSuggestionStoreFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ReplacementSuggestionMapper newInstance() {
    return new ReplacementSuggestionMapper();
  }

  @Override
  public ReplacementSuggestionMapper get() {
    return newInstance();
  }
}
