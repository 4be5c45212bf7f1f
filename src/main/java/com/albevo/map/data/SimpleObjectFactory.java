/*
 * Dagger factory for PlacesMapper, which takes no dependencies, so each get() calls the
 * no-argument constructor through newInstance().
 */
package com.albevo.map.data;

import dagger.internal.Factory;

public final class SimpleObjectFactory implements Factory<PlacesMapper> {
  @Override
  public PlacesMapper get() {
    return newInstance();
  }

  public static SimpleObjectFactory create() {
    return InstanceHolder.instance();
  }

  public static PlacesMapper newInstance() {
    return new PlacesMapper();
  }

  /**
   * The JVM initializes this holder only on the first create() call, which gives one shared
   * factory instance without locking.
   */
  private static final class InstanceHolder {
    private static final SimpleObjectFactory INSTANCE = new SimpleObjectFactory();

    static SimpleObjectFactory instance() {
      return INSTANCE;
    }
  }
}
