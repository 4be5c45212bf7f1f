/*
 * Dagger's provider of PhoneInputValidator; the validator takes no dependencies, so get() simply
 * constructs a new one per call through newInstance().
 */
package app.form;

import dagger.internal.Factory;

public final class PhoneInputValidator_Factory implements Factory<PhoneInputValidator> {
  @Override
  public PhoneInputValidator get() {
    return newInstance();
  }

  public static PhoneInputValidator_Factory create() {
    return InstanceHolder.instance();
  }

  public static PhoneInputValidator newInstance() {
    return new PhoneInputValidator();
  }

  /**
   * Built once by the JVM when instance() is first called.
   */
  private static final class InstanceHolder {
    private static final PhoneInputValidator_Factory INSTANCE = new PhoneInputValidator_Factory();

    static PhoneInputValidator_Factory instance() {
      return INSTANCE;
    }
  }
}
