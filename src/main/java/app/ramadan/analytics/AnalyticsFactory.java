/*
 * Dagger factory for AnalyticsTracker: create hands out one shared factory, built lazily by the
 * holder class on first use, while get and provideAnalytics construct a new tracker on every call.
 */
package app.ramadan.analytics;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  public static AnalyticsFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AnalyticsTracker provideAnalytics() {
    return new AnalyticsTracker();
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics();
  }

  private static final class InstanceHolder {
    private static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    static AnalyticsFactory getInstance() {
      return INSTANCE;
    }
  }
}
