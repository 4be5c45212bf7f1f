/*
 * Supplies PhoneFormStateReducer to Dagger without arguments: get() defers to newInstance(), so
 * every request yields a separate reducer while callers share the single factory.
 */
package app.form;

import dagger.internal.Factory;

public final class PhoneFormStateReducer_Factory implements Factory<PhoneFormStateReducer> {
  @Override
  public PhoneFormStateReducer get() {
    return newInstance();
  }

  public static PhoneFormStateReducer_Factory create() {
    return InstanceHolder.instance();
  }

  public static PhoneFormStateReducer newInstance() {
    return new PhoneFormStateReducer();
  }

  /**
   * Holder class: INSTANCE exists only after the first create() call.
   */
  private static final class InstanceHolder {
    private static final PhoneFormStateReducer_Factory INSTANCE = new PhoneFormStateReducer_Factory();

    static PhoneFormStateReducer_Factory instance() {
      return INSTANCE;
    }
  }
}
