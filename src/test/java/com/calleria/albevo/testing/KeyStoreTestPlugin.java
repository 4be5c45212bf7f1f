package com.calleria.albevo.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Installs the in-memory AndroidKeyStore before Robolectric creates the application. */
public final class KeyStoreTestPlugin implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    FakeAndroidKeyStore.install();
  }
}
