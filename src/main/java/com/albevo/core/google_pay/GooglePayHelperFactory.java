/*
 * Provides GooglePayRequestBuilder objects that need no dependencies. create() hands back one
 * shared factory held in a nested class that the JVM loads on first use. get() and newInstance
 * build a new builder on every call.
 */
package com.albevo.core.google_pay;

import dagger.internal.Factory;

public final class GooglePayHelperFactory implements Factory<GooglePayRequestBuilder> {
  @Override
  public GooglePayRequestBuilder get() {
    return newInstance();
  }

  public static GooglePayHelperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static GooglePayRequestBuilder newInstance() {
    return new GooglePayRequestBuilder();
  }

  private static final class SingletonHolder {
    private static final GooglePayHelperFactory instance = new GooglePayHelperFactory();

    static GooglePayHelperFactory getInstance() {
      return instance;
    }
  }
}
