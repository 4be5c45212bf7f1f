/*
 * Supplies a FlagDataSource for dependency injection from an AnalyticsSender by calling
 * DebugFlagModule.provideRemoteFlagDataSource. get() resolves the sender from its provider on each
 * call and goes through the static provide(), which can also be called directly with ready
 * instances.
 */
package app.di.featuremanager;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuremanager.flags.datasource.FlagDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FlagAnalyticsDataSourceFactory implements Factory<FlagDataSource> {
  private final DebugFlagModule module;

  private final Provider<AnalyticsSender> analyticsProvider;

  public FlagAnalyticsDataSourceFactory(DebugFlagModule module,
      Provider<AnalyticsSender> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FlagDataSource get() {
    return provide(module, analyticsProvider.get());
  }

  public static FlagAnalyticsDataSourceFactory create(DebugFlagModule module,
      Provider<AnalyticsSender> analyticsProvider) {
    return new FlagAnalyticsDataSourceFactory(module, analyticsProvider);
  }

  public static FlagDataSource provide(DebugFlagModule instance, AnalyticsSender analytics) {
    // Null from provideRemoteFlagDataSource raises NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFlagDataSource(analytics));
  }
}
