/*
 * Supplies new WalletHistoryMapper instances to Dagger through one factory shared by every
 * create() call. That factory is built lazily by the holder class on first use.
 */
package app.provider2;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<WalletHistoryMapper> {
  @Override
  public WalletHistoryMapper get() {
    return newInstance();
  }

  public static ConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletHistoryMapper newInstance() {
    return new WalletHistoryMapper();
  }

  private static final class InstanceHolder {
    static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
