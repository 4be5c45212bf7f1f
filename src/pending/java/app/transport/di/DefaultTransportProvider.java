/*
 * Dagger factory for the Transport from TransportModule.transport(): create() returns one shared
 * instance built when the holder class is first used, and get() delegates to provideTransport(),
 * which throws NullPointerException if the module returns null.
 */
package app.transport.di;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class DefaultTransportProvider implements Factory<Transport> {
  public static DefaultTransportProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Transport provideTransport() {
    return Preconditions.checkNotNull(TransportModule.transport(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Transport get() {
    return provideTransport();
  }

  private static final class InstanceHolder {
    private static final DefaultTransportProvider INSTANCE = new DefaultTransportProvider();
  }
}
