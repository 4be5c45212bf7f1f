/*
 * Dagger factory: get and newInstance build a new OrderSettings on every call, while create
 * returns one shared factory kept in a lazily loaded holder class.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory<OrderSettings> {
  @Override
  public OrderSettings get() {
    return newInstance();
  }

  public static ComponentFactory create() {
    return SingletonHolder.getInstance();
  }

  public static OrderSettings newInstance() {
    return new OrderSettings();
  }

  private static final class SingletonHolder {
    private static final ComponentFactory INSTANCE = new ComponentFactory();

    static ComponentFactory getInstance() {
      return INSTANCE;
    }
  }
}
