/*
 * Builds a DarkModeUtil from a Context and a FeatureManager. get() resolves both providers on each
 * call and delegates to provideDarkModeUtil, so each call produces a separate DarkModeUtil.
 */
package com.calleria;

import android.content.Context;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DarkModeUtilFactory implements Factory<DarkModeUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureTogglesProvider;

  public DarkModeUtilFactory(Provider<Context> contextProvider,
      Provider<FeatureManager> featureTogglesProvider) {
    this.contextProvider = contextProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public DarkModeUtil get() {
    return provideDarkModeUtil(contextProvider.get(), featureTogglesProvider.get());
  }

  public static DarkModeUtilFactory create(Provider<Context> contextProvider,
      Provider<FeatureManager> featureTogglesProvider) {
    return new DarkModeUtilFactory(contextProvider, featureTogglesProvider);
  }

  /**
   * Static entry point that needs no providers, for callers that already hold both dependencies;
   * it performs no null checks on either argument.
   */
  public static DarkModeUtil provideDarkModeUtil(Context context, FeatureManager featureToggles) {
    return new DarkModeUtil(context, featureToggles);
  }
}
