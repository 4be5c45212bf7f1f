/*
 * Dagger factory for the Transport from TransportModule.altTransport(): create() returns one
 * shared instance built when the holder class is first used, and each get() call rejects a null
 * result with NullPointerException.
 */
package app.transport.di;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class AltTransportProvider implements Factory<Transport> {
  public static AltTransportProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static Transport provideAltTransport() {
    return Preconditions.checkNotNull(TransportModule.altTransport(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Transport get() {
    return provideAltTransport();
  }

  private static final class InstanceHolder {
    private static final AltTransportProvider INSTANCE = new AltTransportProvider();
  }
}
