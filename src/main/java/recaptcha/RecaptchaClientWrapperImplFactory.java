/*
 * Dagger factory for RecaptchaClientWrapperImpl, which needs a Context and a FeatureManager. get()
 * resolves both providers at call time and hands them to newInstance(), so every call builds a new
 * wrapper.
 */
package recaptcha;

import android.content.Context;

import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RecaptchaClientWrapperImpl from the context and the feature flags.
 */
public final class RecaptchaClientWrapperImplFactory implements Factory<RecaptchaClientWrapperImpl> {
  /**
   * Both dependencies are held as providers, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public RecaptchaClientWrapperImplFactory(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static RecaptchaClientWrapperImplFactory create(Provider<Context> contextProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new RecaptchaClientWrapperImplFactory(contextProvider, featureManagerProvider);
  }

  /**
   * Builds the wrapper from ready values, for code that already holds the context and feature
   * manager rather than providers.
   */
  public static RecaptchaClientWrapperImpl newInstance(Context context,
      FeatureManager featureManager) {
    return new RecaptchaClientWrapperImpl(context, featureManager);
  }

  @Override
  public RecaptchaClientWrapperImpl get() {
    // The context is resolved before the feature manager, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), featureManagerProvider.get());
  }
}
